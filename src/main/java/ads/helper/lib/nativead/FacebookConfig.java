/*
 * Bundles the context, placement id and callback that a Facebook native load and its
 * FacebookNativeAdListener share; the fields stay public and can be reassigned.
 */
package ads.helper.lib.nativead;

import android.content.Context;

public class FacebookConfig {
    public AdCallback listener;
    public Context context;
    public String placementId;

    public FacebookConfig(Context context, String placementId, AdCallback listener) {
        this.listener = listener;
        this.context = context;
        this.placementId = placementId;
    }
}
