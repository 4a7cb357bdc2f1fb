/* Stand-in for the ad SDK's logger: level 1 is an error, any other level a debug line. */
package melbevo.pusaghblic.melbevo;

import android.util.Log;

public class AdLog {
    public static void log(int level, String tag, String message) {
        Log.println(level == 1 ? Log.ERROR : Log.DEBUG, tag, message);
    }
}
