/*
 * level, isCharging and chargeMethod are fixed at construction, while voltage and temperature stay
 * 0 until they are set afterwards.
 */
package app.mivobex.portofino.data;

/** One battery broadcast: level, whether charging, how it is plugged, voltage and temperature (°C). */
public class BatteryEvent {
    public final int level;
    public final boolean isCharging;
    public final int chargeMethod;
    public int voltage;
    public int temperature;

    public BatteryEvent(int level, boolean isCharging, int chargeMethod) {
        this.level = level;
        this.isCharging = isCharging;
        this.chargeMethod = chargeMethod;
    }
}
