package app.mivobex.mivobex.mivobex.harbour.common.scan.task;

import android.os.Handler;

import app.cleaner.sdk.core.engine.module.memory.IAppMemoryProcessListener;

/**
 * Sends the status computed for one pid, with its tag, to every registered callback, at most once
 * per hub run.
 */
public class BroadcastPidTask implements Runnable {
    public final CallbackHub hub;
    public final int pid;
    public final String tag;

    public BroadcastPidTask(CallbackHub callbackHub, int pid, String name) {
        this.hub = callbackHub;
        this.pid = pid;
        this.tag = name;
    }

    @Override
    public void run() {
        // Only the task that flips running from true to false broadcasts; any other does nothing.
        if (this.hub.running.compareAndSet(true, false)) {
            // Computed once, before the loop, so every callback receives the same value.
            final int result = this.hub.computeResult(this.pid);
            int count = this.hub.callbacks.beginBroadcast();
            for (int i = 0; i < count; ++i) {
                Handler handler = (Handler) this.hub.callbacks.getBroadcastCookie(i);
                if (handler != null) {
                    // Read now, since broadcast items are only reachable before finishBroadcast.
                    final IAppMemoryProcessListener callback = this.hub.callbacks.getBroadcastItem(i);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                // A throwing callback is ignored so the others are still served.
                                try {
                                    callback.onError(result, BroadcastPidTask.this.tag);
                                } catch (Exception e) {
                                }
                            }
                        }
                    });
                }
            }
            this.hub.callbacks.finishBroadcast();
            this.hub.cleanup();
            this.hub.callbacks.kill();
        }
    }
}
