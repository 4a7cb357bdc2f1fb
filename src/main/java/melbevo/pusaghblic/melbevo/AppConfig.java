/*
 * Gathers app-wide static helpers. Settings live in one private SharedPreferences file; last-run
 * times stored there drive the canOpen gates and shouldShowScan through happenedWithin. findAll
 * and query build app lists by reflection through a (String) constructor, filling HSAppInfo and
 * HSAppRunningInfo fields when the record type has them. The power-profile readers reach a hidden
 * platform class by reflection, cache it, and fall back to fixed values on any failure. parseMap,
 * the mask test and anonymizeBssid stand alone.
 */
package melbevo.pusaghblic.melbevo;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.cleaner.sdk.core.engine.module.memory.remote.MemoryConfig;
import lite.manager.clean.dor.junk.core.memory.common.HSAppInfo;
import lite.manager.clean.dor.junk.core.memory.common.HSAppRunningInfo;
import mango.ad.plugin.base.BaseApplication;

/**
 * The app's settings and feature gates, the shared list of installed packages, the power-profile
 * readers, and three helpers of the ad SDK.
 */
public class AppConfig {
    /**
     * Every read and write here uses this file name in private mode.
     */
    public static final String PREFS = "app_config";

    /** A job is refused this long after it finished. */
    public static final long GATE_INTERVAL = 30 * 1000L;

    /** The junk screen skips its scan this long after a clean. */
    public static final long SCAN_INTERVAL = 5 * 60 * 1000L;

    /** Packages of the installed apps the screens list; the home screen's loader fills it. */
    public static volatile List<String> appList = new ArrayList<>();

    /**
     * Cached after the first successful construction; a failed attempt leaves it null, so the next
     * call tries again.
     */
    private static Object powerProfile;

    public static SharedPreferences prefs() {
        // BaseApplication.context must already be set, so this and the getters below work only
        // after the application's onCreate.
        return BaseApplication.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void saveLong(Context context, String key, long value) {
        // Uses the passed context rather than BaseApplication's; apply writes to disk in the
        // background, but a read right after already sees the value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    /** A stored switch, on unless it was turned off. */
    public static boolean isEnabled(String key) {
        return getBoolean(key, true);
    }

    public static boolean canOpenJunk() {
        // Shares its key with shouldShowScan: one clean blocks the junk screen for 30 seconds and
        // its scan for 5 minutes.
        return !happenedWithin("EXTRA_KEY_LAST_CLEANED_TIME", GATE_INTERVAL);
    }

    public static boolean canOpenBoost() {
        return !happenedWithin("EXTRA_KEY_LAST_BOOST_TIME", GATE_INTERVAL);
    }

    public static boolean canOpenCpuCooler() {
        return !happenedWithin("EXTRA_KEY_LAST_CPU_TIME", GATE_INTERVAL);
    }

    public static boolean canOpenBatterySaver() {
        return !happenedWithin("EXTRA_KEY_LAST_BATTERY_TIME", GATE_INTERVAL);
    }

    /** The junk screen scans unless junk was cleaned a short while ago. */
    public static boolean shouldShowScan() {
        return !happenedWithin("EXTRA_KEY_LAST_CLEANED_TIME", SCAN_INTERVAL);
    }

    private static boolean happenedWithin(String key, long interval) {
        // A key never written reads 0 and counts as never. Example: last = 10000 and now = 35000
        // give 25000 < 30000, so it happened within the gate; at now = 40000 it did not. A stored
        // time later than now gives a negative difference and also counts as within.
        long last = getLong(key, 0L);
        return last > 0L && System.currentTimeMillis() - last < interval;
    }

    /**
     * Lists the installed apps as records of type T, one per package, each built through T's
     * (String) constructor from the package name; HSAppInfo records also get the app's label, uid
     * and system flag. This app is left out, and so are system apps unless includeSystem. The
     * filter and the other three flags are null and false at every call and select nothing.
     */
    public static <T> List<T> findAll(Class<T> type, Object filter, boolean flag0, boolean includeSystem,
                                      boolean flag2, boolean flag3) {
        Context context = BaseApplication.context;
        PackageManager packageManager = context.getPackageManager();
        List<T> list = new ArrayList<>();
        // Flag 0 asks for the basic ApplicationInfo of each installed package visible to this app.
        for (ApplicationInfo app : packageManager.getInstalledApplications(0)) {
            boolean system = (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            // && binds tighter than ||: skip the own package, or a system app when system apps are
            // excluded.
            if (app.packageName.equals(context.getPackageName()) || system && !includeSystem) {
                continue;
            }
            T item = record(type, app.packageName);
            if (item instanceof HSAppInfo) {
                HSAppInfo info = (HSAppInfo) item;
                // loadLabel falls back to the package name when the app has no label.
                info.label = app.loadLabel(packageManager).toString();
                info.uid = app.uid;
                info.system = system;
            }
            list.add(item);
        }
        return list;
    }

    /** A record of type T for one package, built through T's (String) constructor. */
    private static <T> T record(Class<T> type, String packageName) {
        try {
            // Any failure, a missing constructor or one that throws, becomes an
            // IllegalArgumentException, so findAll and query stop at the first bad type rather
            // than skip a record.
            return type.getConstructor(String.class).newInstance(packageName);
        } catch (Exception e) {
            throw new IllegalArgumentException(type + " has no usable (String) constructor", e);
        }
    }

    /** The platform's hidden power profile, or null where it is absent. */
    private static synchronized Object powerProfile(Context context) {
        // The method is synchronized, so two threads cannot both build the profile.
        if (powerProfile == null) {
            try {
                powerProfile = Class.forName("com.android.internal.os.PowerProfile")
                        .getConstructor(Context.class).newInstance(context);
            } catch (Exception | LinkageError e) {
                return null;
            }
        }
        return powerProfile;
    }

    private static Object callPowerProfile(Context context, String name, Class<?>[] types, Object... args) {
        Object profile = powerProfile(context);
        if (profile == null) {
            return null;
        }
        try {
            // getMethod finds public methods only, matched by exact parameter types; a missing
            // method, like any other failure, makes this return null.
            Method method = profile.getClass().getMethod(name, types);
            return method.invoke(profile, args);
        } catch (Exception | LinkageError e) {
            return null;
        }
    }

    /** Average current in mA of the named component, 0 when unknown. */
    public static double getAveragePower(Context context, String type) {
        Object value = callPowerProfile(context, "getAveragePower", new Class<?>[]{String.class}, type);
        // Null from a failed call, or any result that is not a Double, gives 0.
        return value instanceof Double ? (Double) value : 0;
    }

    /** Average current in mA of the named component at the given level, 0 when unknown. */
    public static double getAveragePowerAtLevel(Context context, String type, int level) {
        // The (String, int) overload is asked here; the same fallback to 0 applies.
        Object value = callPowerProfile(context, "getAveragePower",
                new Class<?>[]{String.class, int.class}, type, level);
        return value instanceof Double ? (Double) value : 0;
    }

    /** Number of CPU speed steps (of the first cluster where there are several), 1 when unknown. */
    public static int getCpuSpeedSteps(Context context) {
        // The no-argument method is tried first; when it is absent the call gives null and the
        // per-cluster method is asked for cluster 0.
        Object value = callPowerProfile(context, "getNumSpeedSteps", new Class<?>[0]);
        if (value == null) {
            value = callPowerProfile(context, "getNumSpeedStepsInCpuCluster", new Class<?>[]{int.class}, 0);
        }
        // A zero or negative count becomes 1, so a division by the result never divides by zero.
        return value instanceof Integer && (Integer) value > 0 ? (Integer) value : 1;
    }

    /** Battery capacity in mAh, or a typical capacity when the profile gives none. */
    public static double getBatteryCapacity(Context context) {
        Object value = callPowerProfile(context, "getBatteryCapacity", new Class<?>[0]);
        // 3000 mAh stands in when the value is missing, not a Double, or not positive.
        return value instanceof Double && (Double) value > 0 ? (Double) value : 3000;
    }

    /** Merges the keys of each object in the array into one map. */
    public static Map<String, Object> parseMap(JSONArray array) {
        // Later objects overwrite earlier keys: [{a:1}, {a:2, b:3}] gives a = 2 and b = 3.
        // Elements that are not objects are skipped.
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object == null) {
                continue;
            }
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.opt(key));
            }
        }
        return map;
    }

    public static boolean isEnabled(int mask, int bit) {
        // True when mask shares any set bit with bit: mask 0b0110 gives true for 0b0010 and false
        // for 0b1000.
        return (mask & bit) != 0;
    }

    /** Keeps the vendor part of a BSSID and blanks the device part. */
    public static String anonymizeBssid(String bssid) {
        // Null and strings shorter than 8 characters come back unchanged.
        if (bssid == null || bssid.length() < 8) {
            return bssid;
        }
        // The first 8 characters are the first three octets in colon form: aa:bb:cc:dd:ee:ff
        // becomes aa:bb:cc:00:00:00.
        return bssid.substring(0, 8) + ":00:00:00";
    }

    /**
     * Lists the running apps as records of type T, one per package, each built through T's
     * (String) constructor from the package name. HSAppInfo records also get the uid, process
     * name and system flag; running-app records the pids of all the package's processes and their
     * best importance. The filter (may be null) keeps only its includes when it has any and drops
     * its excludes. This app is left out, and so are system apps unless includeSystem. The other
     * three flags are false at every call and select nothing.
     */
    public static <T> List<T> query(Class<T> type, MemoryConfig filter,
                                    boolean flag0, boolean includeSystem, boolean flag2, boolean flag3) {
        Context context = BaseApplication.context;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // This may return null, which leaves the map empty and the result an empty list.
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // Processes named "pkg" and "pkg:remote" belong to the same package.
        Map<String, List<ActivityManager.RunningAppProcessInfo>> byPackage = new LinkedHashMap<>();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Text before the first colon is the package: com.x:remote gives com.x.
                // LinkedHashMap keeps the order the processes were listed in.
                String pkg = process.processName.split(":")[0];
                if (!byPackage.containsKey(pkg)) {
                    byPackage.put(pkg, new ArrayList<ActivityManager.RunningAppProcessInfo>());
                }
                byPackage.get(pkg).add(process);
            }
        }
        List<T> list = new ArrayList<>();
        for (Map.Entry<String, List<ActivityManager.RunningAppProcessInfo>> entry : byPackage.entrySet()) {
            String pkg = entry.getKey();
            List<ActivityManager.RunningAppProcessInfo> group = entry.getValue();
            if (pkg.equals(context.getPackageName())) {
                continue;
            }
            // A non-empty includes list acts as an allow list and excludes always win: with
            // includes [a] and excludes [a], a is dropped. An empty includes list lets every
            // package through to the excludes test.
            if (filter != null && (!filter.includes.isEmpty() && !filter.includes.contains(pkg) || filter.excludes.contains(pkg))) {
                continue;
            }
            boolean system = false;
            try {
                system = (context.getPackageManager().getApplicationInfo(pkg, 0).flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            } catch (PackageManager.NameNotFoundException e) {
                // A package the manager does not know is taken as a user app.
            }
            if (system && !includeSystem) {
                continue;
            }
            // Records are made only for packages that passed every test above, one per package
            // however many processes it has.
            T item = record(type, pkg);
            if (item instanceof HSAppInfo) {
                HSAppInfo app = (HSAppInfo) item;
                // The first process listed for the package supplies the uid and process name.
                app.uid = group.get(0).uid;
                app.processName = group.get(0).processName;
                app.system = system;
            }
            if (item instanceof HSAppRunningInfo) {
                HSAppRunningInfo app = (HSAppRunningInfo) item;
                int[] pids = new int[group.size()];
                // Lower importance values mean more important processes, so the minimum is kept:
                // importances 100 and 400 give 100. Starting at Integer.MAX_VALUE lets any real
                // value replace it; the group always has at least one process.
                int importance = Integer.MAX_VALUE;
                for (int i = 0; i < pids.length; i++) {
                    pids[i] = group.get(i).pid;
                    importance = Math.min(importance, group.get(i).importance);
                }
                app.pids = pids;
                app.importance = importance;
            }
            list.add(item);
        }
        return list;
    }
}
