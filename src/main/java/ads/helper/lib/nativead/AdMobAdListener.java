/*
 * Adapts AdMob AdListener events to the AdCallback held in an AdMobConfig. A load failure's
 * integer code is turned into text through AdErrors.errorText and passed to onError, and a click
 * becomes onClick.
 */
package ads.helper.lib.nativead;

import com.google.android.gms.ads.AdListener;

import ads.helper.lib.util.AdErrors;

public class AdMobAdListener extends AdListener {

    public final AdMobConfig config;

    public AdMobAdListener(AdMobConfig config) {
        super();
        this.config = config;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        String textErrorCode = AdErrors.errorText(errorCode);
        // The callback is checked on each event because the config may be built with a null
        // listener.
        if(config.listener != null) config.listener.onError(textErrorCode);
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        if(config.listener != null) config.listener.onClick();
    }
}
