/* Stand-in for Google Mobile Ads' AdRequest and its builder (obfuscated names). */
package melbevo.harbour.village.mivobex.mivobex;

import java.util.ArrayList;
import java.util.Collection;

public class Italian_2 {
    /** Test device ids. */
    public final Collection<String> Italian = new ArrayList<>();

    public static class mivobex {
        public final Italian_2 mivobex = new Italian_2();

        public Italian_2 mivobex() {
            return mivobex;
        }
    }
}
