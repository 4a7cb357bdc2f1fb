/* Stand-in for Google Mobile Ads' internal logger (obfuscated name). */
package melbevo.harbour.village.mivobex.Italian.impleme;

import android.util.Log;

public class AdsLogger {
    public static void warn(String message, Throwable e) {
        Log.w("Ads", message, e);
    }

    public static void error(String message, Throwable e) {
        Log.e("Ads", message, e);
    }
}
