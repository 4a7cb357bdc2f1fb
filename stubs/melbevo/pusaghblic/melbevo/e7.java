/* Stand-in for the InMobi SDK's native ad manager (obfuscated name): owns the ad unit, passes its failures on. */
package melbevo.pusaghblic.melbevo;

import melbevo.pusaghblic.mivobex.Italian_2;
import melbevo.pusaghblic.mivobex.mivobex;

public class e7 {
    public final Italian_2 ad;
    public c7 Italian;
    /** 1 while a load runs. */
    public int mivobex_4;

    public e7(Italian_2 ad) {
        this.ad = ad;
        this.Italian = new c7(this);
        Italian.package__2 = ad.placementId;
    }

    /** The unit's load failed. */
    public void mivobex(u6 unit, mivobex status) {
        mivobex_4 = 0;
        ad.melbevo_4.mivobex(ad, status);
    }

    /** Whether a load may start now: not while one runs. */
    public boolean mivobex(String tag, String placement) {
        if (mivobex_4 != 1) return true;
        AdLog.log(1, tag, "An ad is already loading for placement " + placement);
        return false;
    }
}
