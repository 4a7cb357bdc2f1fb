/*
 * Bridges InMobiNative load and click events to the AdCallback in an InMobiConfig, calling the
 * superclass handler first in each override. A successful load hands the InMobiNative itself to
 * onLoaded, and a failure passes the request status as a string.
 */
package ads.helper.lib.nativead;

import melbevo.pusaghblic.mivobex.InMobiAdRequestStatus;
import melbevo.pusaghblic.mivobex.InMobiNative;
import melbevo.pusaghblic.mivobex.famous.NativeAdEventListener;

public class InMobiAdListener extends NativeAdEventListener {

    public final InMobiConfig config;

    public InMobiAdListener(InMobiConfig config) {
        super();
        this.config = config;
    }

    @Override
    public void onAdClicked(InMobiNative inMobiNative) {
        super.onAdClicked(inMobiNative);
        if(config.listener != null) config.listener.onClick();
    }

    @Override
    public void onAdLoadSucceeded(InMobiNative inMobiNative) {
        super.onAdLoadSucceeded(inMobiNative);
        if(config.listener != null) config.listener.onLoaded(inMobiNative);
    }

    @Override
    public void onAdLoadFailed(InMobiNative inMobiNative,
            InMobiAdRequestStatus status) {
        super.onAdLoadFailed(inMobiNative, status);
        // Concatenating with an empty string gives the text "null" rather than throwing when
        // status is null.
        if(config.listener != null) config.listener.onError(status+"");
    }
}
