/*
 * A singleton that asks BatteryManager on every call instead of caching.
 */
package app.power.core.estimate;

import android.content.Context;
import android.os.BatteryManager;

import mango.ad.plugin.base.BaseApplication;
import melbevo.pusaghblic.melbevo.AppConfig;

/** The battery's charge left, from its level and the power profile's capacity. */
public class BatteryInfo {
    private static final BatteryInfo INSTANCE = new BatteryInfo();

    public static BatteryInfo getInstance() {
        return INSTANCE;
    }

    /** Remaining charge in mAh. */
    public double getRemainingCapacity() {
        Context context = BaseApplication.context;
        BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        int percent = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        // The percent scales the profile's capacity: 4000 mAh at 25 percent gives 4000 * 25 /
        // 100.0 = 1000.0, and dividing by 100.0 keeps any fraction.
        return AppConfig.getBatteryCapacity(context) * percent / 100.0;
    }
}
