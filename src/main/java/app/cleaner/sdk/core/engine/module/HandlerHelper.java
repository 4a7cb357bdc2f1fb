/*
 * Picks the Handler that callbacks are posted to, preferring the given handler, then the current
 * thread's looper, then the main looper.
 */
package app.cleaner.sdk.core.engine.module;

import android.os.Handler;
import android.os.Looper;

/**
 * Picks the Handler that callbacks are posted to.
 */
public class HandlerHelper {

    /**
     * The given handler, or else one on the calling thread's looper, or on the main looper when
     * the thread has none (binder and plain threads).
     */
    public static Handler getHandler(Handler handler) {
        if (handler != null) return handler;
        Looper looper = Looper.myLooper();
        // A new Handler is made on each call when none is given; it is not cached.
        return new Handler(looper != null ? looper : Looper.getMainLooper());
    }
}
