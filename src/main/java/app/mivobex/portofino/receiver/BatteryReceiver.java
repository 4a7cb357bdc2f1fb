/*
 * Turns every broadcast it receives into a BatteryEvent posted on the default EventBus. For
 * ACTION_BATTERY_CHANGED, it also keeps a stored config flag and startLevel up to date. The flag
 * is cleared when the battery is neither charging nor full. It is set to 1 at the start of a
 * charge unless, with both config switches on, CleanManager reports a count of 0 or
 * AppUtils.isBlocked() returns true. The home-app package list is built once per receiver instance
 * and kept in homePackages.
 */
package app.mivobex.portofino.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.BatteryManager;

import melbevo.pusaghblic.melbevo.AppConfig;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import mango.ad.plugin.base.BaseApplication;

import app.mivobex.portofino.data.BatteryEvent;
import app.mivobex.portofino.data.CleanManager;
import app.mivobex.portofino.util.AppUtils;

/**
 * Hears the system's battery and charging broadcasts.
 */
public class BatteryReceiver extends BroadcastReceiver {

    /**
     * -1 means unset; it holds a percentage only while the status stays not-charging.
     */
    public long startLevel = -1;
    public List<String> homePackages = null;

    /**
     * Copy of the stored flag, read on each battery change; 0 means the current charging session
     * has not yet been marked.
     */
    public int isXiaoMiCharge = 0;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Charge left
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        // Full scale of the level
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Voltage
        int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
        // Temperature
        int temp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
        // Status
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // Full counts as charging as well; the temperature above is divided by 10 with integer
        // division, e.g. 325 gives 32.
        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        // How it is charging (plug type)
        int chargeMethod = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        BatteryEvent evbattery = new BatteryEvent(level, isCharging, chargeMethod);
        evbattery.voltage = voltage;
        evbattery.temperature = temp;
        // Posted before the action is checked, so a dialog-close broadcast also produces an event
        // built from default extras (level 0, status -1).
        EventBus.getDefault().post(evbattery);

        String action = intent.getAction();
        if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
            isXiaoMiCharge = AppConfig.getInt("quicharginastus", 0);

            // Leaving the charging and full states resets the flag, so the next charging session
            // runs the check again.
            if (status != BatteryManager.BATTERY_STATUS_CHARGING && status != BatteryManager.BATTERY_STATUS_FULL) {
                AppConfig.putInt("quicharginastus", 0);
            } else if (isXiaoMiCharge == 0) {
                boolean enabled = AppConfig.getBoolean("quharickging", true);
                // Collect the package names of all launcher apps
                if (null == homePackages) {
                    List<String> names = new ArrayList<String>();
                    PackageManager pm = BaseApplication.application.getPackageManager();
                    Intent filter = new Intent(Intent.ACTION_MAIN);
                    filter.addCategory(Intent.CATEGORY_HOME);
                    // Only activities in the HOME category that match by default are listed; the
                    // same package can appear more than once.
                    for (ResolveInfo info : pm.queryIntentActivities(filter, PackageManager.MATCH_DEFAULT_ONLY)) {
                        names.add(info.activityInfo.packageName);
                    }
                    homePackages = names;
                }
                // Any exception in these checks is swallowed, and the flag is then set as if the
                // checks had passed.
                try {
                    if (enabled && AppConfig.getBoolean("loenatuckres", true)) {
                        // An early return leaves the flag at 0 and also skips the startLevel
                        // update for this broadcast, so the check runs again on the next one.
                        if (CleanManager.getInstance().getCount() == 0) {
                            return;
                        }
                        if (AppUtils.isBlocked()) {
                            return;
                        }
                    }
                } catch (Exception e) {
                }
                // Once set to 1, later broadcasts in the same charging session skip this whole
                // block.
                AppConfig.putInt("quicharginastus", 1);
            }

            // Level 45 with scale 100 gives 45; a missing scale (-1) gives a negative value such
            // as -5000 for level 50, and a scale of 0 throws ArithmeticException.
            long percent = level * 100 / scale;
            switch (intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)) {
                case BatteryManager.BATTERY_STATUS_UNKNOWN:
                    startLevel = -1;
                    break;
                case BatteryManager.BATTERY_STATUS_CHARGING:
                    startLevel = -1;
                    break;
                case BatteryManager.BATTERY_STATUS_DISCHARGING:
                    startLevel = -1;
                    break;
                case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                    // Records the percentage at the first not-charging broadcast and keeps it
                    // until any other status resets it to -1.
                    if (startLevel == -1) {
                        startLevel = percent;
                    }
                    break;
                case BatteryManager.BATTERY_STATUS_FULL:
                    startLevel = -1;
                    break;
            }


        } else if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {

            // Only the reason "homekey" is checked, and its branch does nothing.
            String reason = intent.getStringExtra("reason");
            if (reason != null) {
                if (reason.equals("homekey")) { // Home key pressed
                }
            }
        }
    }

}
