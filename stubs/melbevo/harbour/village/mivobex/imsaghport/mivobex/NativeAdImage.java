/* Stand-in for Google Mobile Ads' native ad image (obfuscated name). */
package melbevo.harbour.village.mivobex.imsaghport.mivobex;

import android.graphics.drawable.Drawable;

public class NativeAdImage {
    public Drawable drawable;
}
