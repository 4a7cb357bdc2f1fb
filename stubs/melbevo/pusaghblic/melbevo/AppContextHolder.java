/* Stand-in for the ad SDK's holder of the application context it works in. */
package melbevo.pusaghblic.melbevo;

import android.content.Context;

public class AppContextHolder {
    public static Context context;
}
