/*
 * isListable keeps apps that have a launcher entry and are not this app. isExcluded drops system
 * apps the user never updated. getApps builds icon entries using isListable alone. The two static
 * lists are shared and mutable, and nothing in this class fills them.
 */
package cleaner.lite.tools.home.apps.scan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import mango.ad.plugin.base.BaseApplication;

/** The installed packages and the names of those the screens list. */
public class InstalledApps {
    public static final List<PackageInfo> packages = new ArrayList<>();
    public static final List<String> packageNames = new ArrayList<>();

    /** An app the user can open, other than this one. */
    public static boolean isListable(String packageName, Context context) {
        // getLaunchIntentForPackage gives null for a package with no launcher activity, which
        // leaves that package out.
        return !packageName.equals(context.getPackageName())
                && context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

    /** A system app that the user has not updated. */
    public static boolean isExcluded(String packageName, Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            // A preinstalled app updated from a store has both flags and is kept; one that was
            // never updated has only FLAG_SYSTEM and is excluded.
            return (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                    && (info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found, for example one uninstalled in the meantime, is
            // treated as excluded.
            return true;
        }
    }

    /** The apps the user can open, with their icons. Reads the package manager: call it off the main thread. */
    public static List<AppEntry> getApps() {
        Context context = BaseApplication.context;
        PackageManager pm = context.getPackageManager();
        List<AppEntry> apps = new ArrayList<>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            if (isListable(info.packageName, context)) {
                AppEntry app = new AppEntry();
                app.icon = info.loadIcon(pm);
                apps.add(app);
            }
        }
        return apps;
    }

    public static class AppEntry {
        public Drawable icon;
    }
}
