/*
 * Reports one error to every callback registered on a CallbackHub. The hub's running flag lets a
 * single run through, which works out the result code once, posts the error to each callback on
 * its own Handler and then ends the hub with finishBroadcast, cleanup and kill.
 */
package app.mivobex.mivobex.mivobex.harbour.common.scan.task;

import android.os.Handler;

import app.cleaner.sdk.core.engine.module.memory.IAppMemoryProcessListener;

/**
 * Sends an error, its code normalised by computeResult, with its message, to every registered
 * callback, at most once per hub run.
 */
public class ErrorBroadcaster implements Runnable {
    public final CallbackHub hub;
    public final int code;
    public final String message;

    public ErrorBroadcaster(CallbackHub callbackHub, int code, String message) {
        this.hub = callbackHub;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        // Only the task that flips running from true to false broadcasts; any other does nothing.
        if (this.hub.running.compareAndSet(true, false)) {
            // Computed once, before the loop, so every callback receives the same value.
            final int result = this.hub.computeResult(this.code);
            // The returned count fixes how many registered items this broadcast visits.
            int count = this.hub.callbacks.beginBroadcast();
            for (int i = 0; i < count; ++i) {
                // The cookie is the Handler that a callback was registered with; a callback
                // without one is skipped.
                Handler handler = (Handler) this.hub.callbacks.getBroadcastCookie(i);
                if (handler != null) {
                    // Read now, since broadcast items are only reachable before finishBroadcast.
                    final IAppMemoryProcessListener callback = this.hub.callbacks.getBroadcastItem(i);
                    // The error is posted to the callback's own Handler, so it runs on that
                    // handler's thread after this method has returned.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                // A throwing callback is ignored so the others are still served.
                                try {
                                    callback.onError(result, ErrorBroadcaster.this.message);
                                } catch (Exception e) {
                                }
                            }
                        }
                    });
                }
            }
            // The broadcast is closed before the hub is torn down, since the posted runnables hold
            // their own callback references.
            this.hub.callbacks.finishBroadcast();
            // Cleanup runs after the broadcast has ended, and kill comes last, so no later
            // broadcast reaches the callbacks.
            this.hub.cleanup();
            this.hub.callbacks.kill();
        }
    }
}
