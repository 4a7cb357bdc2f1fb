/*
 * Reacts to native ad events for PromoteFragment. Only a successful load does anything: it shows
 * the ad inside the fragment's adContainer, while clicks and failures are ignored.
 */
package cleaner.lite.tools.home.promote;

import lite.manager.clean.dor.promote.PromoteFragment;

import ads.helper.lib.nativead.NativeAdViewHolder;
import ads.helper.lib.nativead.AdResultCallback;

public class PromoteAdCallback implements AdResultCallback {

    public final PromoteFragment fragment;

    public PromoteAdCallback(PromoteFragment fragment) {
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
        // Each load creates a new holder labelled "PROMOTE" for fragment.adContainer and shows it
        // at once.
        new NativeAdViewHolder("PROMOTE", fragment.adContainer).show();
    }
}
