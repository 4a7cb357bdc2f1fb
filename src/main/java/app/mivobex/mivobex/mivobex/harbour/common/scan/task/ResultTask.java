package app.mivobex.mivobex.mivobex.harbour.common.scan.task;

import app.mivobex.mivobex.mivobex.harbour.common.scan.AppCacheInfo;

/**
 * Delivers one progress step to the session callback: count entries done out of total, with the
 * entry just finished. Exceptions from the callback are ignored.
 */
public class ResultTask implements Runnable {

    public final TaskSession session;
    public final int count;
    public final int total;
    public final AppCacheInfo app;

    public ResultTask(TaskSession session, int count, int total, AppCacheInfo app) {
        this.session = session;
        this.count = count;
        this.total = total;
        this.app = app;
    }

    @Override
    public void run() {
        if (session.callback != null) {
            try {
                session.callback.onProgress(count, total, app);
            } catch (Exception ignored) {
            }
        }
    }
}
