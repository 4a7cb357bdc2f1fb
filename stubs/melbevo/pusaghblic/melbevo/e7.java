/* Stand-in for the InMobi SDK's native ad manager (obfuscated name): owns the ad unit, passes its failures on. */
package melbevo.pusaghblic.melbevo;

import melbevo.pusaghblic.mivobex.InMobiAdRequestStatus;
import melbevo.pusaghblic.mivobex.InMobiNative;

public class e7 {
    public final InMobiNative ad;
    public c7 adUnit;
    /** 1 while a load runs. */
    public int state;

    public e7(InMobiNative ad) {
        this.ad = ad;
        this.adUnit = new c7(this);
        adUnit.placementId = ad.placementId;
    }

    public void onLoadFailed(u6 unit, InMobiAdRequestStatus status) {
        state = 0;
        ad.listener.onAdLoadFailed(ad, status);
    }

    /** Whether a load may start now: not while one runs. */
    public boolean canLoad(String tag, String placement) {
        if (state != 1) return true;
        AdLog.log(1, tag, "An ad is already loading for placement " + placement);
        return false;
    }
}
