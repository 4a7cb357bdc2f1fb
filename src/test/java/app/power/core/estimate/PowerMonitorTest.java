/*
 * Builds a PowerMonitor while the battery service reports 50% capacity, then checks its table. It
 * expects seven rows with a SIM and five without, Standby and Wi-Fi under keys 1 and 2, and a
 * positive value or detail in every row.
 */
package app.power.core.estimate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.BatteryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PowerMonitorTest {

    @Test
    public void newMonitorFillsEveryRowWithAnEstimate() {
        Context context = RuntimeEnvironment.getApplication();
        BatteryManager battery = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        // Set before the monitor is built, so anything its constructor reads from the battery
        // service sees 50.
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 50);

        PowerMonitor monitor = new PowerMonitor();

        // The expected count follows simReady, so the test holds whether or not a SIM is ready.
        assertEquals(monitor.simReady ? 7 : 5, monitor.entries.size());
        assertEquals("Standby", monitor.entries.get(1).source);
        assertEquals("Wi-Fi", monitor.entries.get(2).source);
        // valueAt walks the rows by position, so every row is checked whatever its key.
        for (int i = 0; i < monitor.entries.size(); i++) {
            ComponentState state = monitor.entries.valueAt(i);
            // The row's source is the failure message, so a failure names the row that has no
            // estimate.
            assertTrue(state.source, state.value > 0 || state.detail > 0);
        }
    }
}
