/*
 * Holds the shared state of one scan run: the started tasks, a running flag, the collected results
 * and the handler that receives the final, error and cancel reports. complete and fail only post a
 * broadcaster to that handler, so reports arrive in the handler's order, and handler must be set
 * before either is called. Listeners live in a RemoteCallbackList, which drops those whose process
 * has died.
 */
package app.mivobex.mivobex.mivobex.harbour.common.scan.task;

import android.os.Handler;
import android.os.RemoteCallbackList;

import androidx.annotation.BinderThread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.cleaner.sdk.core.engine.module.HandlerHelper;
import app.cleaner.sdk.core.engine.module.memory.IAppMemoryProcessListener;
import app.cleaner.sdk.core.engine.module.task.BackgroundTask;
import cleaner.memory.boost.scan.core.client.remote.RunningAppInfo;

@BinderThread
public class CallbackHub {

    /**
     * Copy-on-write, so cancel iterates a snapshot while a ScanTask may still be adding tasks.
     */
    public final List<BackgroundTask> tasks = new CopyOnWriteArrayList<>();
    public final List<RunningAppInfo> results = new ArrayList<>();
    public RemoteCallbackList<IAppMemoryProcessListener> callbacks = new RemoteCallbackList<>();
    public final AtomicBoolean running = new AtomicBoolean(false);
    public Handler handler;

    public void addListener(IAppMemoryProcessListener callback) {
        if (callback != null) callbacks.register(callback, HandlerHelper.getHandler(null));
    }

    /**
     * Codes 1 and 2 stay, 3 and 4 both become 4, anything else 0. For example, computeResult(3) is
     * 4 and computeResult(7) is 0.
     */
    public final int computeResult(int code) {
        switch (code) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
            case 4:
                return 4;
            default:
                return 0;
        }
    }

    public void cancel() {
        // The cancel error is posted before the tasks are stopped; each cancel failure is ignored
        // so the remaining tasks are still cancelled.
        handler.post(new ErrorBroadcaster(this, 1, "Canceled"));
        for (BackgroundTask task : tasks) {
            if (task != null)
                try {
                    task.cancel(true);
                } catch (Exception e) {
                }
        }
        tasks.clear();
    }

    /**
     * Runs after the final report: drops the tasks and the results of this run.
     */
    public void cleanup() {
        tasks.clear();
        results.clear();
    }

    public static void complete(CallbackHub hub, List list, long total) {
        hub.handler.post(new FinishBroadcaster(hub, list, total));
    }

    public static void fail(CallbackHub hub, int code, String msg) {
        hub.handler.post(new ErrorBroadcaster(hub, code, msg));
    }
}
