/*
 * Posts one onProgress call to each callback registered with the hub, on the Handler stored as
 * that callback's cookie, while the hub's running flag is still on. It only reads the flag, so
 * many of these can run during one piece of work. Once FinishBroadcaster turns the flag off, they
 * send nothing.
 */
package app.mivobex.mivobex.mivobex.harbour.common.scan.task;

import android.os.Handler;

import app.cleaner.sdk.core.engine.module.memory.IAppMemoryProcessListener;
import cleaner.memory.boost.scan.core.client.remote.RunningAppInfo;

/**
 * Sends one progress step, count done out of total with the entry just finished, to every
 * registered callback on its own handler.
 */
public class ProgressBroadcaster implements Runnable {

    public final CallbackHub hub;
    /**
     * count, total and app reach onProgress exactly as given; nothing here checks that count stays
     * within total.
     */
    public final int count;
    public final int total;
    public final RunningAppInfo app;

    public ProgressBroadcaster(CallbackHub hub, int count, int total, RunningAppInfo app) {
        this.hub = hub;
        this.count = count;
        this.total = total;
        this.app = app;
    }

    @Override
    public void run() {
        // Nothing is sent once the hub is inactive.
        if (!hub.running.get()) return;
        int i = hub.callbacks.beginBroadcast();
        for (int j = 0; j < i; j++) {
            // Callbacks registered without a handler are skipped.
            Handler h = (Handler) hub.callbacks.getBroadcastCookie(j);
            if (h != null) {
                // Fetched before posting, since broadcast items are only readable between
                // beginBroadcast and finishBroadcast.
                final IAppMemoryProcessListener callback = hub.callbacks.getBroadcastItem(j);
                h.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            try {
                                callback.onProgress(count, total, app);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                });
            }
        }
        // Closes the broadcast opened above, so the next broadcaster's beginBroadcast can run.
        hub.callbacks.finishBroadcast();
    }
}
