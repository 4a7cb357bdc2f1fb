/*
 * Posts an EventBus event for each package-replaced, package-removed or package-added broadcast.
 * The package name comes from the intent's data string.
 */
package app.mivobex.portofino.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

/**
 * Hears packages being added, removed and replaced.
 */
public class PackageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {


        // The three checks are independent, but a given action can match only one of them.
        if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())) {
            // A data string like "package:com.example" splits on ':' into the name at index 1; a
            // missing data string throws. The replaced event does not carry the name.
            String pkgName = intent.getDataString().split(":")[1];
            Events.PackageReplacedEvent ev = new Events.PackageReplacedEvent();
            EventBus.getDefault().post(ev);
        }
        if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            String pkgName = intent.getDataString().split(":")[1];
            // EXTRA_REPLACING defaults to false, and is true when the removal is part of an
            // update.
            Events.PackageRemovedEvent ev = new Events.PackageRemovedEvent(pkgName, intent.getBooleanExtra(Intent.EXTRA_REPLACING, false));
            EventBus.getDefault().post(ev);
        }
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            String pkgName = intent.getDataString().split(":")[1];
            Events.PackageAddedEvent ev = new Events.PackageAddedEvent();
            ev.packageName = pkgName;
            ev.replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
            EventBus.getDefault().post(ev);
        }

    }
}
