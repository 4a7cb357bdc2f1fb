/*
 * Sends a battery-changed broadcast through the Robolectric application and checks, through a
 * subscriber on the default EventBus, that exactly one BatteryEvent comes out with the level and
 * the charging state. The test registers itself just before sending and unregisters after the
 * test, so it sees only events from its own broadcast.
 */
package app.mivobex.portofino.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.mivobex.portofino.data.BatteryEvent;

@RunWith(RobolectricTestRunner.class)
public class BatteryReceiverTest {
    private final List<BatteryEvent> events = new ArrayList<>();

    /**
     * Runs on the posting thread under EventBus's default mode and only collects, so the asserts
     * read the events in the order they arrived.
     */
    @Subscribe
    public void onBattery(BatteryEvent event) {
        events.add(event);
    }

    @After
    public void tearDown() {
        // Takes this instance off the shared default bus, so events from later tests don't reach
        // it.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void batteryBroadcastPostsItsLevelAndChargingState() {
        EventBus.getDefault().register(this);
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Robolectric delivers broadcasts through the main looper, which it leaves paused; without
        // this idle the list would still be empty.
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one, so a second event from the same broadcast fails here.
        assertEquals(1, events.size());
        assertEquals(45, events.get(0).level);
        assertTrue(events.get(0).isCharging);
    }
}
