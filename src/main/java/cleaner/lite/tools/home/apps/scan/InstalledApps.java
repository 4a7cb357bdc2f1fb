package cleaner.lite.tools.home.apps.scan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/** The installed packages and the names of those the screens list. */
public class InstalledApps {
    public static final List<PackageInfo> packages = new ArrayList<>();
    public static final List<String> packageNames = new ArrayList<>();

    /** An app the user can open, other than this one. */
    public static boolean isListable(String packageName, Context context) {
        return !packageName.equals(context.getPackageName())
                && context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

    /** A system app that the user has not updated. */
    public static boolean isExcluded(String packageName, Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            return (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                    && (info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}
