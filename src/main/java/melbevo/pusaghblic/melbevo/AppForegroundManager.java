/*
 * Holds static state shared by the foreground tracking: the listener list, the handler thread
 * whose looper ActivityTracker uses, and a disable flag. ForegroundHandler turns 1001 and 1002
 * into a single change of state, and notifyListeners posts a ForegroundNotifier to the main looper
 * so listeners run on the main thread.
 */
package melbevo.pusaghblic.melbevo;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

public class AppForegroundManager {
    public static List<Listener> listeners = new ArrayList<>();

    public static HandlerThread handlerThread = null;

    public static boolean isDisabled = false;

    public interface Listener {

    }

    public static final class ForegroundHandler extends Handler {
        /**
         * This starts as true, so a 1002 that arrives first is ignored; only real changes notify.
         */
        public boolean isForeground = true;

        public ForegroundHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            if (isDisabled) return;

            if (msg.what == 1001 && isForeground) {
                isForeground = false;
                notifyListeners(false);
            } else if (msg.what == 1002 && !isForeground) {
                isForeground = true;
                notifyListeners(true);
            }
        }
    }

    public AppForegroundManager(byte unused) {

    }

    public static void notifyListeners(boolean foreground) {
        Context context = AppContextHolder.context;
        // Without a context the notification is dropped, though isForeground has already flipped.
        if (context == null) return;
        new Handler(context.getMainLooper()).post(new ForegroundNotifier(foreground));
    }

    public static AppForegroundManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The holder class creates the single instance on the first getInstance call.
     */
    public static final class InstanceHolder {
        public static final AppForegroundManager INSTANCE = new AppForegroundManager((byte) 0);
    }
}
