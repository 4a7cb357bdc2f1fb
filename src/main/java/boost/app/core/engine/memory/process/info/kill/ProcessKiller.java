/*
 * Kills a running app's processes. Unless forceNoRoot is set, killProcesses first runs su and
 * checks whether id reports uid 0, and it returns at once when it does. Otherwise, or when
 * forceNoRoot is true, it asks ActivityManager to kill the package's background processes. It then
 * calls killProcess on each of the app's pids.
 */
package boost.app.core.engine.memory.process.info.kill;

import android.app.ActivityManager;
import android.content.Context;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;

import cleaner.memory.boost.scan.core.client.remote.RunningAppInfo;
import mango.ad.plugin.base.BaseApplication;

public class ProcessKiller {
    /**
     * Resolved when the class loads, and looked up again below if it is null.
     */
    public static ActivityManager activityManager = (ActivityManager) BaseApplication.context.getSystemService(Context.ACTIVITY_SERVICE);

    public static void killProcesses(RunningAppInfo processTarget, boolean forceNoRoot) {
        boolean hasRoot = false;
        if (!forceNoRoot) {
            try {
                Process process = Runtime.getRuntime().exec("su");
                DataOutputStream os = new DataOutputStream(process.getOutputStream());
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                os.writeBytes("id\n");
                os.flush();
                // Blocks until su prints a line or closes its output. If starting su throws, the
                // catch treats the device as having no root.
                String currUid = reader.readLine();
                if (currUid != null) {
                    hasRoot = currUid.contains("uid=0");
                }
                if (currUid != null) {
                    os.writeBytes("exit\n");
                    os.flush();
                }
                process.destroy();
            } catch (Exception e) {
                hasRoot = false;
            }
            if (hasRoot) {
                return;
            }
        }
        if (activityManager == null) {
            activityManager = (ActivityManager) BaseApplication.context.getSystemService(Context.ACTIVITY_SERVICE);
        }
        String target = processTarget.getPackageName();
        // The per-pid kills run after the package-level call, and any exception while killing is
        // printed without stopping the method.
        activityManager.killBackgroundProcesses(target);
        try {
            if (processTarget.getPids() != null) {
                for (int pid : processTarget.getPids()) {
                    android.os.Process.killProcess(pid);
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
