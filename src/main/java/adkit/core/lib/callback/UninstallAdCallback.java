/*
 * Ad-load callback for the Uninstall pop-up: once an ad loads, it is shown under the slot key
 * "UNINSTALL" in that fragment's adContainer, and clicks and failures are ignored.
 */
package adkit.core.lib.callback;

import mango.ad.plugin.fragment.UninstallFragment;

import ads.helper.lib.nativead.NativeAdViewHolder;
import ads.helper.lib.nativead.AdResultCallback;

/** Shows the "UNINSTALL" ad in the pop-up's container once loaded; clicks and errors do nothing. */
public class UninstallAdCallback implements AdResultCallback {

    public final UninstallFragment fragment;

    public UninstallAdCallback(UninstallFragment fragment) {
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
        // A new holder is built for each load; the network argument plays no part in what is
        // shown.
        new NativeAdViewHolder("UNINSTALL", fragment.adContainer).show();
    }
}
