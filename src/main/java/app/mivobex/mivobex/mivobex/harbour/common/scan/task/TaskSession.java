/*
 * Holds one QueryTask run: the entries, started tasks, running flag, listener and handler. finish
 * and fail both clear running by compare-and-set, so only the first of them posts a report, and
 * the delivered runnable then drops callback and handler. running must be set true and handler set
 * before a run starts.
 */
package app.mivobex.mivobex.mivobex.harbour.common.scan.task;

import android.os.Handler;

import androidx.annotation.BinderThread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.cleaner.sdk.core.engine.module.task.BackgroundTask;
import app.cleaner.sdk.core.engine.module.memory.IAppMemoryProcessListener;
import cleaner.memory.boost.scan.core.client.remote.RunningAppInfo;

@BinderThread
public class TaskSession {

    public final List<BackgroundTask> tasks = new CopyOnWriteArrayList<>();
    /**
     * Kept across runs; QueryTask fetches entries only while this is empty.
     */
    public final List<RunningAppInfo> results = new ArrayList<>();
    public final AtomicBoolean running = new AtomicBoolean(false);
    public IAppMemoryProcessListener callback;
    public Handler handler;

    public static void finish(TaskSession session, List results, long total) {
        if (session.running.compareAndSet(true, false)) {
            session.handler.post(new ListCompleteTask(session, results, total));
        }
    }

    public final void fail(final int code, final String msg) {
        // For example fail(3, msg) delivers code 4 and fail(9, msg) delivers 0.
        final int result;
        // Same mapping as CallbackHub.computeResult: 3 and 4 become 4, unknown codes 0.
        switch (code) {
            case 1:
                result = 1;
                break;
            case 2:
                result = 2;
                break;
            case 3:
            case 4:
                result = 4;
                break;
            default:
                result = 0;
                break;
        }
        if (running.compareAndSet(true, false)) {
            // result and msg are captured now, but callback is read when the runnable runs on the
            // handler.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        try {
                            callback.onError(result, msg);
                            callback = null;
                            handler = null;
                        } catch (Exception ignored) {
                        }
                    }
                }
            });
        }
    }
}
