/*
 * Calls onStarted on the session's single callback, on the thread running this task; with a null
 * callback it does nothing.
 */
package app.mivobex.mivobex.mivobex.harbour.common.scan.task;

/**
 * Reports onStarted to the session callback. Exceptions from the callback are swallowed.
 */
public class SessionStartTask implements Runnable {
    public final TaskSession session;

    public SessionStartTask(TaskSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        if (session.callback != null) {
            try {
                session.callback.onStarted();
            } catch (Exception ignored) {
            }
        }
    }
}
