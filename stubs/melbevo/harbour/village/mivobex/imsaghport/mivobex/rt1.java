/* Stand-in for Google Mobile Ads' wrapper of an ad listener (obfuscated name). */
package melbevo.harbour.village.mivobex.imsaghport.mivobex;

import com.google.android.gms.ads.AdListener;

public class rt1 {
    public final AdListener listener;

    public rt1(AdListener listener) {
        this.listener = listener;
    }
}
