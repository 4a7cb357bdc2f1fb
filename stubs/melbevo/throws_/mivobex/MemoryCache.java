/* Stand-in for the image loader's memory cache (obfuscated name): bitmaps by url, up to 4 MB. */
package melbevo.throws_.mivobex;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

public class MemoryCache extends LruCache<String, Bitmap> {
    public MemoryCache(Context context) {
        super(4 * 1024 * 1024);
    }

    @Override
    protected int sizeOf(String url, Bitmap bitmap) {
        return bitmap.getByteCount();
    }
}
