package ads.helper.lib.nativead;

/**
 * Forwards a loaded AdMob native ad to the loader's listener. With no listener set, the ad is
 * discarded.
 */
public class AdmobNativeAdLoadedListener implements melbevo.harbour.village.mivobex.mivobex.boolean_.return__2.village{
    public final AdMobConfig loader;

    @Override
    public void mivobex(melbevo.harbour.village.mivobex.mivobex.boolean_.return__2 unifiedNativeAd) {
        AdCallback admobImnpl = loader.listener;
        if(admobImnpl != null){
            admobImnpl.onLoaded(unifiedNativeAd);
        }
    }

    public AdmobNativeAdLoadedListener(AdMobConfig loader) {
        this.loader = loader;
    }
}
