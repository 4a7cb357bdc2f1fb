/*
 * Makes ActivityManager.getProcessMemoryInfo under Robolectric report, for each pid, the PSS a
 * test put in the static PSS_KB map. MemoryScanTest fills that map per process and clears it in
 * setup.
 */
package app.cleaner.sdk.core.engine.module.memory;

import android.app.ActivityManager;
import android.os.Debug;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Robolectric leaves getProcessMemoryInfo unshadowed (it returns null); this measures each pid
 * with the PSS the test gives it, as the system would report it.
 */
@Implements(ActivityManager.class)
public class ShadowMeasuredActivityManager extends ShadowActivityManager {
    public static final Map<Integer, Integer> PSS_KB = new HashMap<>();

    @Implementation
    protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
        Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
        for (int i = 0; i < pids.length; i++) {
            infos[i] = new Debug.MemoryInfo();
            Integer kb = PSS_KB.get(pids[i]);
            // Only otherPss is set, so it is the sole PSS value of the fresh MemoryInfo; pids
            // missing from the map read 0, and results keep the pids' order.
            infos[i].otherPss = kb == null ? 0 : kb;
        }
        return infos;
    }
}
