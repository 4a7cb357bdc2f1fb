/* Stand-in for InMobi's NativeAdEventListener (obfuscated name): a native ad's events. */
package melbevo.pusaghblic.mivobex.famous;

import melbevo.pusaghblic.mivobex.Italian_2;
import melbevo.pusaghblic.mivobex.mivobex;

public abstract class melbevo_2 {
    /** Clicked. */
    public void mivobex(Italian_2 ad) {
    }

    /** Loaded. */
    public void village(Italian_2 ad) {
    }

    /** Load failed. */
    public void mivobex(Italian_2 ad, mivobex status) {
    }
}
