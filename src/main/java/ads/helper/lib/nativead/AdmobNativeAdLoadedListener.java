/*
 * Hands a loaded AdMob native ad to the AdCallback held by the given AdMobConfig, doing nothing
 * when that callback is null.
 */
package ads.helper.lib.nativead;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdmobNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final AdMobConfig loader;

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // The callback is read when the ad arrives, so the config's current listener gets the ad.
        AdCallback callback = loader.listener;
        if(callback != null){
            callback.onLoaded(unifiedNativeAd);
        }
    }

    public AdmobNativeAdLoadedListener(AdMobConfig loader) {
        this.loader = loader;
    }
}
