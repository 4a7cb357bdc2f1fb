/*
 * Runs once to build the list of installed package names that MainActivity and AppConfig use. It
 * fills the static InstalledApps.packages from PackageManager, and on failure retries with a
 * smaller query. It then keeps the names that pass the listing and exclusion checks. Finally it
 * publishes the names to AppConfig.appList and sets activity.appsLoaded, which the click listeners
 * check before acting.
 */
package cleaner.lite.tools.home.main;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cleaner.lite.tools.home.apps.scan.AllowedPackages;
import cleaner.lite.tools.home.apps.scan.InstalledApps;

import melbevo.pusaghblic.melbevo.AppConfig;

import lite.manager.clean.dor.main.MainActivity;

import mango.ad.plugin.base.BaseApplication;

public class PackageLoader implements Runnable {

    public final MainActivity activity;

    public PackageLoader(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // InstalledApps holds static lists, so a second run with names already present skips the
        // scan and only republishes them.
        if (InstalledApps.packageNames.isEmpty()) {
            PackageManager pm = BaseApplication.instance.getPackageManager();
            // The package query is skipped if packages was filled earlier, even if packageNames is
            // empty.
            if (InstalledApps.packages.size() <= 0) {
                try {
                    InstalledApps.packages.addAll(pm.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES));
                } catch (Exception e1) {
                    // retry with a smaller query
                    try {
                        // Start empty before the smaller GET_ACTIVITIES query; if that query also
                        // fails, packages stays empty and no names are added.
                        InstalledApps.packages.clear();
                        InstalledApps.packages.addAll(pm.getInstalledPackages(PackageManager.GET_ACTIVITIES));
                    } catch (Exception e) {
                    }
                }
            }
            for (PackageInfo packageInfo : InstalledApps.packages) {
                final String packageName = packageInfo.packageName;
                // && binds tighter than ||, so a name is dropped if it is not listable, or if it
                // is excluded and missing from AllowedPackages. AllowedPackages can override an
                // exclusion but never a non-listable name.
                if (!InstalledApps.isListable(packageName, BaseApplication.instance)
                        || InstalledApps
                        .isExcluded(packageName, BaseApplication.instance)
                        && !AllowedPackages.names
                        .contains(packageName)) {
                    continue;
                }
                InstalledApps.packageNames.add(packageName);
            }
        }

        // Assigns the same list object, so AppConfig.appList and InstalledApps.packageNames stay
        // one list.
        AppConfig.appList = InstalledApps.packageNames;
        // Set last so appsLoaded turns true only after appList has been assigned.
        activity.appsLoaded = true;
    }
}
