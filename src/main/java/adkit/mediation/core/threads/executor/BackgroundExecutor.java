/*
 * Gives code two shared, process-wide places to run a Runnable: a thread pool for work off the
 * main thread, and a Handler that queues it on the main looper.
 */
package adkit.mediation.core.threads.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work off the main thread, or posts it to the main looper. */
public class BackgroundExecutor {
    /**
     * A cached pool makes threads on demand and reuses idle ones, so work handed to execute never
     * waits behind other running work.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Runnables posted here run in posting order on the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
