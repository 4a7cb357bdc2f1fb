/* Stand-in for Google Mobile Ads' formats.NativeAdOptions and its builder (obfuscated names). */
package melbevo.harbour.village.mivobex.mivobex.boolean_;

import melbevo.harbour.village.mivobex.mivobex.switch__2;

public class melbevo_2 {
    public final switch__2 videoOptions;

    melbevo_2(switch__2 videoOptions) {
        this.videoOptions = videoOptions;
    }

    public static class mivobex {
        public switch__2 famous;

        public melbevo_2 mivobex() {
            return new melbevo_2(famous);
        }
    }
}
