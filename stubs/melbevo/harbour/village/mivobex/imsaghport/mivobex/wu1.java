/* Stand-in for Google Mobile Ads' ad loader builder (obfuscated name): collects what a loader calls. */
package melbevo.harbour.village.mivobex.imsaghport.mivobex;

public class wu1 {
    public final String adUnitId;
    public c1 loadedListener;
    public bcsaghb options;
    public rt1 adListener;

    public wu1(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void mivobex(c1 loadedListener) {
        this.loadedListener = loadedListener;
    }

    public void mivobex(bcsaghb options) {
        this.options = options;
    }

    public void mivobex(rt1 adListener) {
        this.adListener = adListener;
    }

    public wu1 C() {
        return this;
    }
}
