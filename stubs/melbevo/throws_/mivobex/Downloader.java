/*
 * Stand-in for the image loader's downloader (obfuscated name). There is no network here: it
 * reads what the content resolver can open (file, content and resource uris); anything else
 * fails with an IOException.
 */
package melbevo.throws_.mivobex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class Downloader {
    private final Context context;

    public Downloader(Context context) {
        this.context = context;
    }

    public Bitmap load(String url) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(url))) {
            Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            if (bitmap == null) throw new IOException("Not an image: " + url);
            return bitmap;
        }
    }
}
