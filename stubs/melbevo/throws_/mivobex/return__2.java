/* Stand-in for the image loader's dispatcher (obfuscated name): holds its downloader. */
package melbevo.throws_.mivobex;

import android.content.Context;
import android.os.Handler;

public class return__2 {
    public final celebri downloader;

    public return__2(Context context, package_ service, Handler mainHandler, celebri downloader, synchro cache, volatil stats) {
        this.downloader = downloader;
    }
}
