/* Stand-in for InMobi's NativeAdEventListener (obfuscated name): a native ad's events. */
package melbevo.pusaghblic.mivobex.famous;

import melbevo.pusaghblic.mivobex.InMobiAdRequestStatus;
import melbevo.pusaghblic.mivobex.InMobiNative;

public abstract class NativeAdEventListener {
    public void onAdClicked(InMobiNative ad) {
    }

    public void onAdLoadSucceeded(InMobiNative ad) {
    }

    public void onAdLoadFailed(InMobiNative ad, InMobiAdRequestStatus status) {
    }
}
