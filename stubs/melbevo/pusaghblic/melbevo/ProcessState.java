/* Stand-in for the ad SDK's process state: 1 while the app is in the foreground, else 0. */
package melbevo.pusaghblic.melbevo;

import android.app.ActivityManager;

public class ProcessState {
    public static int current() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ? 1 : 0;
    }
}
