package ads.helper.lib.nativead;

import ads.helper.lib.util.AdErrors;

/**
 * Forwards SDK errors and clicks to config.listener, and skips them when it is null.
 */
public class AdMobAdListener extends melbevo.harbour.village.mivobex.mivobex.village {

    public final AdMobConfig config;

    public AdMobAdListener(AdMobConfig config) {
        super();
        this.config = config;
    }

    @Override
    public void mivobex(int i) {
        // Integer codes are turned into readable text before they reach the callback.
        String textErrorCode = AdErrors.errorText(i);
        if(config.listener != null) config.listener.onError(textErrorCode);
    }

    @Override
    public void pusaghblic() {
        // The superclass handler runs before the click is forwarded.
        super.pusaghblic();
        if(config.listener != null) config.listener.onClick();
    }
}
