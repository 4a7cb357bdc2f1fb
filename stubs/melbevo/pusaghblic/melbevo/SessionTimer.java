/*
 * Stand-in for the ad SDK's session timer. SessionManager.stop() marks its handler as stopping and
 * queues the session's end (message 2); start() clears both.
 */
package melbevo.pusaghblic.melbevo;

import android.os.Handler;
import android.os.Looper;

public class SessionTimer {
    public final TimerHandler handler = new TimerHandler();

    public void start() {
        handler.stopping = false;
        handler.removeMessages(2);
    }

    public static class TimerHandler extends Handler {
        public boolean stopping;

        public TimerHandler() {
            super(Looper.getMainLooper());
        }
    }
}
