/*
 * Stand-in for the image loader itself (obfuscated name): mivobex(url).mivobex() gets the bitmap
 * at url right away, from the memory cache or through the downloader.
 */
package melbevo.throws_.mivobex;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class extends_ {
    public static final Handler impleme = new Handler(Looper.getMainLooper());

    /** Rewrites a request's url before it runs. */
    public interface famous {
        famous mivobex = url -> url;

        String transform(String url);
    }

    private final return__2 dispatcher;
    private final synchro cache;
    private final famous transformer;
    private final volatil stats;

    public extends_(Context context, return__2 dispatcher, synchro cache, famous transformer, List<?> requestHandlers,
            volatil stats, Bitmap.Config config, boolean indicators, boolean logging) {
        this.dispatcher = dispatcher;
        this.cache = cache;
        this.transformer = transformer;
        this.stats = stats;
    }

    public Request mivobex(String url) {
        return new Request(url == null ? null : transformer.transform(url));
    }

    public class Request {
        private final String url;

        Request(String url) {
            this.url = url;
        }

        public Bitmap mivobex() throws IOException {
            if (url == null) throw new IOException("No image url");
            Bitmap bitmap = cache.get(url);
            if (bitmap != null) {
                stats.hits++;
                return bitmap;
            }
            stats.misses++;
            bitmap = dispatcher.downloader.load(url);
            cache.put(url, bitmap);
            return bitmap;
        }
    }
}
