/* Stand-in for the InMobi SDK's context hook run before a load on API 29+ (obfuscated name). */
package melbevo.pusaghblic.melbevo;

import android.content.Context;

public class z4 {
    public static void setContext(Context context) {
        if (AppContextHolder.context == null) AppContextHolder.context = context.getApplicationContext();
    }
}
