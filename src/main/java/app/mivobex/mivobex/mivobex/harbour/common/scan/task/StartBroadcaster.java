/*
 * Sends onStarted to every callback in the hub's list while the running flag is on. Each call is
 * posted to the Handler kept as that callback's cookie, so it runs on the thread the registrant
 * chose.
 */
package app.mivobex.mivobex.mivobex.harbour.common.scan.task;

import android.os.Handler;

import app.cleaner.sdk.core.engine.module.memory.IAppMemoryProcessListener;

/**
 * Tells every registered callback that the work started, each on the handler it was registered
 * with.
 */
public class StartBroadcaster implements Runnable {

    public final CallbackHub hub;

    public StartBroadcaster(CallbackHub hub) {
        this.hub = hub;
    }

    @Override
    public void run() {
        // Nothing is sent once the hub is inactive.
        if (!hub.running.get()) return;
        // Every beginBroadcast must be matched by finishBroadcast before the next one, or
        // RemoteCallbackList throws.
        final int num = hub.callbacks.beginBroadcast();
        for (int j = 0; j < num; j++) {
            // A callback registered without a Handler cookie gets no onStarted.
            Handler h = (Handler) hub.callbacks.getBroadcastCookie(j);
            if (h != null) {
                // Captured now, because the posted Runnable runs after finishBroadcast has closed
                // the broadcast.
                final IAppMemoryProcessListener callback = hub.callbacks.getBroadcastItem(j);
                h.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            try {
                                // A throwing callback is ignored, so the others still get
                                // onStarted.
                                callback.onStarted();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                });
            }
        }
        hub.callbacks.finishBroadcast();
    }
}
