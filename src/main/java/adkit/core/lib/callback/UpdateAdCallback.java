/*
 * Ad-load callback for the Update pop-up: a loaded ad is shown under the slot key "UPDATE" in the
 * fragment's adContainer, while clicks and failures are left unhandled.
 */
package adkit.core.lib.callback;

import mango.ad.plugin.fragment.UpdateFragment;

import ads.helper.lib.nativead.NativeAdViewHolder;
import ads.helper.lib.nativead.AdResultCallback;

/** Shows the "UPDATE" ad in the pop-up's container once loaded; clicks and errors do nothing. */
public class UpdateAdCallback implements AdResultCallback {

    public final UpdateFragment fragment;

    public UpdateAdCallback(UpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdClicked(String network) {
    }

    @Override
    public void onAdFailed(String error) {
    }

    @Override
    public void onAdLoaded(String network) {
        // The holder is made anew for every load, and the network argument goes unused.
        new NativeAdViewHolder("UPDATE", fragment.adContainer).show();
    }
}
