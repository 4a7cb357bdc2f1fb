/* Stand-in for Google Mobile Ads' VideoOptions and its builder (obfuscated names). */
package melbevo.harbour.village.mivobex.mivobex;

public class switch__2 {
    public final boolean startMuted;

    public switch__2(mivobex builder, Object unused) {
        startMuted = builder.mivobex;
    }

    public static class mivobex {
        public boolean mivobex;
    }
}
