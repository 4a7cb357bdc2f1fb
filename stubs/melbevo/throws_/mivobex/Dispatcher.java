/* Stand-in for the image loader's dispatcher (obfuscated name): holds its downloader. */
package melbevo.throws_.mivobex;

import android.content.Context;
import android.os.Handler;

public class Dispatcher {
    public final Downloader downloader;

    public Dispatcher(Context context, LoaderExecutor service, Handler mainHandler, Downloader downloader, MemoryCache cache, Stats stats) {
        this.downloader = downloader;
    }
}
