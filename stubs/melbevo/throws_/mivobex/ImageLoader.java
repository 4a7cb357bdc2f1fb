/*
 * Stand-in for the image loader itself (obfuscated name): load(url).get() gets the bitmap at url
 * right away, from the memory cache or through the downloader.
 */
package melbevo.throws_.mivobex;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

/**
 * Unlike the real loader, get() here never rejects the main thread and throws IOException for a
 * null url where the real one returns null, and the constructor ignores the request handlers,
 * config and flags.
 */
public class ImageLoader {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /** Rewrites a request's url before it runs. */
    public interface RequestTransformer {
        RequestTransformer IDENTITY = url -> url;

        String transform(String url);
    }

    private final Dispatcher dispatcher;
    private final MemoryCache cache;
    private final RequestTransformer transformer;
    private final Stats stats;

    public ImageLoader(Context context, Dispatcher dispatcher, MemoryCache cache, RequestTransformer transformer, List<?> requestHandlers,
            Stats stats, Bitmap.Config config, boolean indicators, boolean logging) {
        this.dispatcher = dispatcher;
        this.cache = cache;
        this.transformer = transformer;
        this.stats = stats;
    }

    public Request load(String url) {
        return new Request(url == null ? null : transformer.transform(url));
    }

    public class Request {
        private final String url;

        Request(String url) {
            this.url = url;
        }

        public Bitmap get() throws IOException {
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
