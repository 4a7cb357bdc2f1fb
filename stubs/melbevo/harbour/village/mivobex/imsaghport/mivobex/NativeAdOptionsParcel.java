/* Stand-in for Google Mobile Ads' parcel of native ad options (obfuscated name). */
package melbevo.harbour.village.mivobex.imsaghport.mivobex;

import com.google.android.gms.ads.formats.NativeAdOptions;

public class NativeAdOptionsParcel {
    public final NativeAdOptions options;

    public NativeAdOptionsParcel(NativeAdOptions options) {
        this.options = options;
    }
}
