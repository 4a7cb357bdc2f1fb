/* Stand-in for Google Mobile Ads' wrapper of an unified-native-ad-loaded listener (obfuscated name). */
package melbevo.harbour.village.mivobex.imsaghport.mivobex;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class c1 {
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    public c1(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
