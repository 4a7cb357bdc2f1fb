/* Stand-in for Google Mobile Ads' AdListener (obfuscated name): load failures and clicks. */
package melbevo.harbour.village.mivobex.mivobex;

public abstract class village {
    /** A load failed with the given error code. */
    public void mivobex(int errorCode) {
    }

    /** The ad was clicked. */
    public void pusaghblic() {
    }
}
