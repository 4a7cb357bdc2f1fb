/*
 * Bundles the context, placement id and callback that an AdMob load and its AdMobAdListener share;
 * the fields stay public and can be reassigned.
 */
package ads.helper.lib.nativead;

import android.content.Context;

public class AdMobConfig {
    public AdCallback listener;
    public Context context;
    public String placementId;

    public AdMobConfig(Context context, String placementId, AdCallback listener) {
        this.listener = listener;
        this.context = context;
        this.placementId = placementId;
    }
}
