/* Stand-in for Google Mobile Ads' wrapper of an unified-native-ad-loaded listener (obfuscated name). */
package melbevo.harbour.village.mivobex.imsaghport.mivobex;

import melbevo.harbour.village.mivobex.mivobex.boolean_.return__2;

public class c1 {
    public final return__2.village listener;

    public c1(return__2.village listener) {
        this.listener = listener;
    }
}
