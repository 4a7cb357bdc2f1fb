/* Stand-in for Google Mobile Ads' internal client (obfuscated name): makes ad loader builders. */
package melbevo.harbour.village.mivobex.imsaghport.mivobex;

import android.content.Context;

public class ou1 {
    public static final ou1 INSTANCE = new ou1();

    public final ou1 client = this;

    public wu1 newAdLoaderBuilder(Context context, String adUnitId, y6 adapterCreator) {
        return new wu1(adUnitId);
    }
}
