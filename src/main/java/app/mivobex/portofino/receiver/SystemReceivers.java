/*
 * register takes a context, registers three receivers and subscribes the single POPUPS instance to
 * the default event bus. That instance's handlers open CoreActivity for an uninstall or an update.
 */
package app.mivobex.portofino.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import mango.ad.plugin.activity.CoreActivity;

/**
 * Registers the system receivers when the app starts (their broadcasts reach only receivers
 * registered at run time) and opens the pop-up a package event calls for.
 */
public class SystemReceivers {
    private static final SystemReceivers POPUPS = new SystemReceivers();

    public static void register(Context context) {
        // Each call to register adds fresh receiver instances, so calling it twice delivers every
        // broadcast twice.
        context.registerReceiver(new BatteryReceiver(), new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        context.registerReceiver(new SystemDialogReceiver(), new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        IntentFilter packages = new IntentFilter();
        packages.addAction(Intent.ACTION_PACKAGE_ADDED);
        packages.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packages.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry a package: URI, and a filter without this data scheme would not
        // match them.
        packages.addDataScheme("package");
        context.registerReceiver(new PackageReceiver(), packages);
        // EventBus throws if the same subscriber registers twice, so this check lets register be
        // called more than once.
        if (!EventBus.getDefault().isRegistered(POPUPS)) {
            EventBus.getDefault().register(POPUPS);
        }
    }

    /** An uninstall; the removal that starts an update opens nothing (its added event does). */
    @Subscribe
    public void onPackageRemoved(Events.PackageRemovedEvent event) {
        if (!event.replacing) {
            // The handlers use EventBus's default posting mode, so CoreActivity.open runs on the
            // thread that posted the event.
            CoreActivity.open(CoreActivity.VIEW_TYPE_UNINSTALL, null);
        }
    }

    /** An update, named by its package; a first install opens nothing. */
    @Subscribe
    public void onPackageAdded(Events.PackageAddedEvent event) {
        if (event.replacing) {
            CoreActivity.open(CoreActivity.VIEW_TYPE_UPDATE, event.packageName);
        }
    }
}
