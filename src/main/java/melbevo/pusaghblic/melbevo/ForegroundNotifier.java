/*
 * A Runnable, posted to the main thread, that hands one foreground flag to each registered
 * listener in list order.
 */
package melbevo.pusaghblic.melbevo;

public final class ForegroundNotifier implements Runnable {
    public final boolean foreground;


    public ForegroundNotifier(boolean foreground) {
        this.foreground = foreground;
    }

    @Override
    public final void run() {
        for (AppForegroundManager.Listener item : AppForegroundManager.listeners) {
            // Every registered listener must be a ForegroundChangeListener; the cast sits outside
            // the try.
            ForegroundChangeListener listener = (ForegroundChangeListener) item;
            try {
                listener.onForegroundChanged(foreground);
            } catch (Exception exception) {
                // a failing listener must not stop the others
            }
        }
    }
}
