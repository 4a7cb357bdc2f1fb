/*
 * Unlike ProgressBroadcaster, calls the session's single callback directly, on whatever thread
 * runs this task, with no Handler and no running check.
 */
package app.mivobex.mivobex.mivobex.harbour.common.scan.task;

import cleaner.memory.boost.scan.core.client.remote.RunningAppInfo;

/**
 * Delivers one progress step to the session callback: count entries done out of total, with the
 * entry just finished. Exceptions from the callback are ignored.
 */
public class SessionProgressTask implements Runnable {

    public final TaskSession session;
    public final int count;
    public final int total;
    public final RunningAppInfo app;

    public SessionProgressTask(TaskSession session, int count, int total, RunningAppInfo app) {
        this.session = session;
        this.count = count;
        this.total = total;
        this.app = app;
    }

    @Override
    public void run() {
        if (session.callback != null) {
            try {
                // The values pass through unchanged; with a null session callback the step is
                // dropped.
                session.callback.onProgress(count, total, app);
            } catch (Exception ignored) {
            }
        }
    }
}
