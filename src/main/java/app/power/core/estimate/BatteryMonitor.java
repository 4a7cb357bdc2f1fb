/*
 * Listens for system power broadcasts and turns plug and unplug events into ChargingEvent posts on
 * the default EventBus, moving the work off the receiver callback onto a background executor. One
 * shared instance is kept, created by getInstance, and its constructor registers the receiver on
 * the given context right away. It also offers a timer measured against startTime.
 */
package app.power.core.estimate;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NewApi")
public class BatteryMonitor {
    public Context context;
    public long startTime;
    public static BatteryMonitor instance;
    /**
     * Builds the instance on the first call only; later calls return it and ignore the context
     * they pass.
     */
    public static BatteryMonitor getInstance(Context context) {
        if(instance == null) {
            synchronized (BatteryMonitor.class) {
                instance = new BatteryMonitor(context);
            }
        }
        return instance;
    }

    /**
     * Milliseconds since startTime on the elapsedRealtime clock, which keeps counting through deep
     * sleep.
     */
    public long elapsedSinceStart() {
        return SystemClock.elapsedRealtime() - startTime;
    }

    public final BroadcastReceiver powerReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context ctxt, Intent intent) {
            // The work runs through BackgroundExecutor instead of the receiver callback.
            adkit.mediation.core.threads.executor.BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // Battery-changed and close-dialog broadcasts also reach this receiver, but
                    // only the two power actions post an event.
                    String action = intent.getAction();
                    if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
                        EventBus.getDefault().post(new ChargingEvent(true));
                    } else if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
                        EventBus.getDefault().post(new ChargingEvent(false));
                    }
                }
            });
        }
    };
    public BatteryMonitor(Context ctx) {
        context = ctx;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // Registration happens as soon as the object is built, so events can arrive before
        // getInstance returns.
        ctx.registerReceiver(powerReceiver, filter);
    }

}
