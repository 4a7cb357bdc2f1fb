/*
 * Stand-in for the interstitial ad mediation library. There is no ad network here: every
 * network in the order fails at once with no ad.
 */
package ads.mediation.core.manager;

import android.app.Activity;

public class AdManager {
    private final AdListener listener;

    public AdManager(Activity activity, String facebookId, String admobId, String inmobiId,
                     AdListener listener) {
        this.listener = listener;
    }

    /** Tries the networks in the given order; none has an ad. */
    public void setNetworkOrder(String[] networks) {
        for (String network : networks) {
            listener.onAdFailed(network);
        }
    }
}
