/* Stand-in for Google Mobile Ads' wrapper of an ad listener (obfuscated name). */
package melbevo.harbour.village.mivobex.imsaghport.mivobex;

import melbevo.harbour.village.mivobex.mivobex.village;

public class rt1 {
    public final village listener;

    public rt1(village listener) {
        this.listener = listener;
    }
}
