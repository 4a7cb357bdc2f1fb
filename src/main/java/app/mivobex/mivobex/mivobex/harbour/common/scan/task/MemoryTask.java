/*
 * Fills in memory use and start time for one running app as a background task. doInBackground
 * takes the first element of the parameter array and, while the task is still running, calls
 * fillMemory and then fillStartTime. Both steps write into the same RunningAppInfo and return it.
 * An exception from either step is printed and swallowed, so the target may come back only partly
 * filled.
 */
package app.mivobex.mivobex.mivobex.harbour.common.scan.task;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.system.Os;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.HashMap;

import app.cleaner.sdk.core.engine.module.task.BackgroundTask;
import cleaner.memory.boost.scan.core.client.remote.RunningAppInfo;
import common.util.text.format.TextUtil;
import mango.ad.plugin.base.BaseApplication;

public class MemoryTask extends BackgroundTask {
    public static final HashMap<String, Method> methodCache = new HashMap<>();
    public static Object cachedInstance = null;

    public MemoryTask(@NonNull BackgroundTask.Listener listener) {
        super(listener);
    }

    @Override
    public Object doInBackground(Object[] params) {
        // The cast sits outside the try, so an argument that is not a RunningAppInfo array throws
        // ClassCastException here instead of being caught.
        RunningAppInfo[] targets = (RunningAppInfo[]) params;
        RunningAppInfo target = null;
        if (targets != null && targets.length > 0) {
            target = targets[0];
        }
        // isRunning comes from BackgroundTask; when it is false, or when the array was null or
        // empty, the target (or null) is returned unchanged.
        if (isRunning() && target != null) {
            try {
                fillMemory(target);
                fillStartTime(target);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return target;
    }

    /**
     * Sums total PSS across all of the target's pids with one ActivityManager query and stores the
     * sum in bytes. For example, processes at 1500 kB and 500 kB give 2000 kB, stored as
     * 2,048,000. A null pid array throws in the loop below, and the exception reaches the catch in
     * doInBackground.
     */
    public final RunningAppInfo fillMemory(RunningAppInfo target) {
        ActivityManager activityManager = (ActivityManager) BaseApplication.context.getSystemService(Context.ACTIVITY_SERVICE);
        int[] pids = target.getPids();
        String pidList = "";
        for (int pid : pids) {
            pidList = TextUtil.append(pidList, pid, ",");
        }
        Debug.MemoryInfo[] memoryInfos = activityManager.getProcessMemoryInfo(target.getPids());
        long totalPss = 0L;
        for (Debug.MemoryInfo info : memoryInfos) {
            totalPss += info.getTotalPss();
        }
        // PSS is reported in kilobytes
        target.setMemorySize(totalPss * 1024L);
        return target;
    }

    /**
     * Reads the process start tick count from /proc and stores it in target.startTime as
     * milliseconds, or as -1 when the tick rate is not positive.
     */
    public final RunningAppInfo fillStartTime(RunningAppInfo target) {
        int pid = target.getPid();
        // A pid of -1 falls back to the first entry of getPids. If that array is null or empty, -1
        // stays, opening /proc/-1/stat fails, startTicks stays 0, and startTime ends as 0 rather
        // than -1.
        if (pid == -1) {
            int[] pids = target.getPids();
            if (pids != null && pids.length > 0) {
                pid = pids[0];
            }
        }
        InputStream stream = null;
        InputStreamReader streamReader = null;
        BufferedReader reader = null;
        long startTicks = 0L;
        try {
            stream = new FileInputStream("/proc/" + pid + "/stat");
            streamReader = new InputStreamReader(stream, "UTF-8");
            reader = new BufferedReader(streamReader);
            String line;
            // Each line is parsed, and the last line with at least 22 fields sets startTicks.
            while ((line = reader.readLine()) != null) {
                String[] fields = line.trim().split(" ");
                // the 22nd field of /proc/<pid>/stat is the start time in clock ticks
                if (fields.length >= 22) {
                    // A field that is not a number throws NumberFormatException, which the catch
                    // below prints, keeping the earlier startTicks.
                    startTicks = Long.valueOf(fields[21]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Readers are closed from outermost to innermost, each in its own try, so a failed
            // close does not skip the others.
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (streamReader != null) {
                try {
                    streamReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // clock ticks per second
        long ticksPerSecond = Os.sysconf(6);
        // Integer division truncates to whole seconds before scaling: 12345 ticks at 100 per
        // second give 123, stored as 123000 ms.
        target.startTime = startTicks >= 0L && ticksPerSecond > 0L ? 1000L * (startTicks / ticksPerSecond) : -1L;
        return target;
    }
}
