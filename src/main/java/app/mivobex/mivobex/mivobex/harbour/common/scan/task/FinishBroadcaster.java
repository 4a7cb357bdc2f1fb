/*
 * Runs once at the end of a hub's work. It turns the shared running flag off, posts onResult with
 * the list and total to each callback on the Handler kept as that callback's cookie, and then
 * tears the hub down. Because the flag stays off afterwards, any StartBroadcaster or
 * ProgressBroadcaster that runs later returns at once. After kill, the hub has no callbacks left
 * to serve.
 */
package app.mivobex.mivobex.mivobex.harbour.common.scan.task;

import android.os.Handler;

import java.util.List;

import app.cleaner.sdk.core.engine.module.memory.IAppMemoryProcessListener;

/**
 * Hands a finished list and its total size to every registered callback, at most once per hub run.
 */
public class FinishBroadcaster implements Runnable {
    public final CallbackHub hub;
    public final List list;

    public FinishBroadcaster(CallbackHub callbackHub, List list, long totalSize) {
        this.hub = callbackHub;
        this.list = list;
        this.total = totalSize;
    }

    /**
     * The total as passed in, handed unchanged to every onResult along with list.
     */
    public final long total;

    @Override
    public void run() {
        // Only the task that flips running from true to false broadcasts; any later or concurrent
        // task does nothing.
        if (this.hub.running.compareAndSet(true, false)) {
            int i;
            // count is the number of callbacks registered right now; a callback registered while
            // this loop runs is not served.
            int count = this.hub.callbacks.beginBroadcast();
            for (i = 0; i < count; ++i) {
                Handler handler = (Handler) this.hub.callbacks.getBroadcastCookie(i);
                // Callbacks registered without a Handler cookie get no result.
                if (handler != null) {
                    // The item is read here because broadcast items are only reachable between
                    // beginBroadcast and finishBroadcast; the posted Runnable runs later.
                    final IAppMemoryProcessListener callback = this.hub.callbacks.getBroadcastItem(i);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                // A throwing callback is ignored so the remaining callbacks are
                                // still served.
                                try {
                                    callback.onResult(FinishBroadcaster.this.list, FinishBroadcaster.this.total);
                                } catch (Exception e) {
                                }
                            }
                        }
                    });
                }
            }
            // Each beginBroadcast needs this matching finishBroadcast before kill.
            this.hub.callbacks.finishBroadcast();
            // Runs after the broadcast is closed and before kill, while the callback list is still
            // alive.
            this.hub.cleanup();
            // After kill the list takes no new registrations, so this hub cannot broadcast again.
            this.hub.callbacks.kill();
        }
    }
}
