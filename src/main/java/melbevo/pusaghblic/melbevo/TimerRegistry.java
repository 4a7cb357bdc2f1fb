/*
 * Keeps Timers by integer id for one owner and cancels them. cancel stops and removes a timer
 * directly, while cancelOnMainThread posts to the main looper and asks the owner, cast to
 * AdSession, to cancel the id there.
 */
package melbevo.pusaghblic.melbevo;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.WorkerThread;

import java.util.HashMap;
import java.util.Timer;

public class TimerRegistry {

    public HashMap<Integer,Timer> timers;
    public TimerOwner owner;

    @SuppressLint("UseSparseArrays")
    public TimerRegistry(TimerOwner owner) {
        this.timers = new HashMap<>();
        this.owner = owner;
    }

    @WorkerThread
    public final void cancel(int id) {
        // An unknown id does nothing; a found timer is stopped before its entry is removed.
        Timer timer = timers.get(id);
        if(timer != null) {
            timer.cancel();
            timers.remove(id);
        }
    }

    public static void cancelOnMainThread(final TimerRegistry registry,
                                          final int id) {
        // The owner must be an AdSession; otherwise the cast throws when the posted task runs on
        // the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {

            @Override
            public void run() {
                ((AdSession) registry.owner).cancelTimer(id);
            }
        });
    }

}
