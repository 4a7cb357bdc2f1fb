/*
 * Ad-load callback for the Optimal pop-up: a successful load places the ad under the slot key
 * "OPTIMAL" in the fragment's adContainer, and every other outcome is dropped.
 */
package adkit.core.lib.callback;

import mango.ad.plugin.fragment.OptimalFragment;

import ads.helper.lib.nativead.NativeAdViewHolder;
import ads.helper.lib.nativead.AdResultCallback;

/** Shows the "OPTIMAL" ad in the pop-up's container once loaded; clicks and errors do nothing. */
public class OptimalAdCallback implements AdResultCallback {

    public final OptimalFragment fragment;

    public OptimalAdCallback(OptimalFragment fragment) {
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
        // Each load builds a fresh holder; the network name passed in is not used, so the slot key
        // alone picks what is shown.
        new NativeAdViewHolder("OPTIMAL", fragment.adContainer).show();
    }
}
