/*
 * Bundles the context, placement id and callback that an InMobi native load and its
 * InMobiAdListener share; the fields stay public and can be reassigned.
 */
package ads.helper.lib.nativead;

import android.content.Context;

public class InMobiConfig {
    public AdCallback listener;
    public Context context;
    public String placementId;

    public InMobiConfig(Context context, String placementId, AdCallback listener) {
        this.listener = listener;
        this.context = context;
        this.placementId = placementId;
    }
}
