/*
 * Immutable; subscribers read charging to tell a connect from a disconnect.
 */
package app.power.core.estimate;

/** Posted when a charger is connected or disconnected. */
public class ChargingEvent {
    public final boolean charging;

    public ChargingEvent(boolean charging) {
        this.charging = charging;
    }
}
