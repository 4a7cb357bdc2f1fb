/*
 * Stand-in for Google Mobile Ads' formats.UnifiedNativeAd and its loaded listener (obfuscated
 * names).
 */
package melbevo.harbour.village.mivobex.mivobex.boolean_;

public abstract class return__2 {
    /** Headline. */
    public abstract String Italian();

    /** Body. */
    public abstract String village();

    /** Call to action. */
    public abstract String melbevo();

    /** Advertiser. */
    public abstract String mivobex();

    public interface village {
        void mivobex(return__2 ad);
    }
}
