/*
 * Every cost method except getTotalCost multiplies one ComponentConfig factor by one profile
 * average looked up by key; getTotalCost picks its average by config.type instead. The calculator
 * keeps no state between calls, so the same inputs always give the same mA.
 */
package app.power.core.estimate;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import java.util.HashMap;

/**
 * The current, in mA, that one usage draws, summed from the power profile's averages. Each
 * ComponentConfig field is how much of one part the usage keeps busy: mode the screen (or the
 * idle CPU in standby), baseValue the active CPU, offset the radio (by network generation),
 * scale Bluetooth, extra Wi-Fi, multiplier the memory; getTotalCost adds the part the usage is
 * named after.
 */
public class PowerCalculator {
    public static final String DEFAULT = "--";

    public final Context context;
    public final HashMap<String, Double> values;
    public final ComponentConfig config;

    public PowerCalculator(Context context, HashMap<String, Double> values, ComponentConfig config) {
        this.context = context;
        this.values = values;
        this.config = config;
    }

    private double value(String key) {
        Double value = values.get(key);
        // A key missing from the profile counts as 0 mA, so its term drops out instead of
        // throwing.
        return value == null ? 0 : value;
    }

    public double getModeCost(boolean standby) {
        // With mode 0.5 and screen.on at 100 mA this gives 50 mA; standby uses cpu.idle in place
        // of screen.on.
        return config.mode * value(standby ? "cpu.idle" : "screen.on");
    }

    public double getDeviceBase() {
        return config.baseValue * value("cpu.active");
    }

    /** A weaker signal (GSM level 0 to 31) makes the radio draw up to twice as much. */
    public double getOffsetCost(int signalLevel) {
        // Level 0 gives weak 1 and so twice radio.on. Level 15 gives 16/31, about 0.52. Level 31,
        // or any level outside 0 to 31, gives 0 and so the plain cost.
        double weak = signalLevel >= 0 && signalLevel <= 31 ? (31 - signalLevel) / 31.0 : 0;
        return config.offset * value("radio.on") * (1 + weak);
    }

    public double getScaleCost(int btState) {
        // Any other adapter state, such as off or turning on, costs nothing.
        boolean on = btState == BluetoothAdapter.STATE_ON || btState == BluetoothAdapter.STATE_CONNECTED;
        return on ? config.scale * value("bluetooth.on") : 0;
    }

    public double getExtraCost() {
        return config.extra * value("wifi.on");
    }

    public double getMultiplierCost() {
        return config.multiplier * value("memory.bandwidths");
    }

    public double getTotalCost() {
        switch (config.type) {
            case 1:
                return value("cpu.suspend");
            case 3:
                return value("gps.on");
            case 4:
                return value("audio");
            case 5:
                // Only this type adds two averages; types not listed, such as 2 and 6, give 0.
                return value("video") + value("screen.full");
            case 7:
            case 8:
                return value("radio.active");
            case 9:
                return value("wifi.active");
            default:
                return 0;
        }
    }
}
