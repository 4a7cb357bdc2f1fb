/*
 * Posted by TaskSession.finish to deliver the final list and byte total, then clears callback and
 * handler. If onResult throws, the exception is dropped and both fields stay set.
 */
package app.mivobex.mivobex.mivobex.harbour.common.scan.task;

import java.util.List;

public class ListCompleteTask implements Runnable {

    public final List list;
    public final long total;
    public final TaskSession session;

    public ListCompleteTask(TaskSession sess, List results, long total) {
        this.session = sess;
        this.list = results;
        this.total = total;
    }

    @Override
    public void run() {
        if (session.callback != null) {
            try {
                session.callback.onResult(list, total);
                session.callback = null;
                session.handler = null;
            } catch (Exception ignored) {
            }
        }
    }
}
