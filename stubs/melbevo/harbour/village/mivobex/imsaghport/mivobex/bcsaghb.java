/* Stand-in for Google Mobile Ads' parcel of native ad options (obfuscated name). */
package melbevo.harbour.village.mivobex.imsaghport.mivobex;

import melbevo.harbour.village.mivobex.mivobex.boolean_.melbevo_2;

public class bcsaghb {
    public final melbevo_2 options;

    public bcsaghb(melbevo_2 options) {
        this.options = options;
    }
}
