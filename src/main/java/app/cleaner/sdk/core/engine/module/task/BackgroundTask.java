/*
 * Wraps one background job with a listener. execute posts onStarted, then runs doInBackground on
 * the given executor, and the worker's result or exception becomes onSucceeded or onFailed.
 * publishProgress posts each value as onProgress. Every report goes through deliver, which posts
 * it to the main looper and drops it once the task is cancelled.
 */
package app.cleaner.sdk.core.engine.module.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Runs doInBackground on the executor it is given and reports start, progress, result and failure
 * to its listener on the main looper. After cancel(true) nothing more is reported.
 *
 * @param <P>  the parameter type
 * @param <Pr> the progress type
 * @param <R>  the result type
 */
public abstract class BackgroundTask<P, Pr, R> {
    /**
     * Every failure reported by this class carries this code, whatever the exception.
     */
    public static final int ERROR_EXCEPTION = 4;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final Listener<Pr, R> listener;

    /**
     * Both flags are volatile because the worker writes them, while other threads read them
     * through isRunning and cancel.
     */
    private volatile boolean running;
    private volatile boolean cancelled;
    /**
     * This is set in execute before the job is handed to the executor, so a cancel that follows
     * execute can reach the job.
     */
    private Future<?> future;

    public BackgroundTask(Listener<Pr, R> listener) {
        this.listener = listener;
    }

    public abstract R doInBackground(P[] params);

    public boolean isRunning() {
        return running && !cancelled;
    }

    public void execute(Executor executor, final P... params) {
        // The flag is set before onStarted is posted, so a doInBackground loop checking isRunning
        // sees true from its first step.
        running = true;
        // onStarted is posted before the job is submitted, and the main looper runs posts in
        // order, so it comes before any progress or result.
        deliver(new Runnable() {
            @Override
            public void run() {
                listener.onStarted();
            }
        });
        FutureTask<Void> task = new FutureTask<>(new Runnable() {
            @Override
            public void run() {
                try {
                    final R result = doInBackground(params);
                    // The flag clears before the result is posted, so isRunning is already false
                    // when onSucceeded runs.
                    running = false;
                    deliver(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSucceeded(result);
                        }
                    });
                } catch (final Exception e) {
                    running = false;
                    deliver(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailed(ERROR_EXCEPTION, e);
                        }
                    });
                }
            }
        }, null);
        // The FutureTask is kept so cancel can interrupt it.
        future = task;
        executor.execute(task);
    }

    /**
     * Each value gets its own post, so publishing 3 values gives 3 onProgress calls in order.
     */
    public void publishProgress(Pr... values) {
        for (final Pr value : values) {
            deliver(new Runnable() {
                @Override
                public void run() {
                    listener.onProgress(value);
                }
            });
        }
    }

    public boolean cancel(boolean mayInterrupt) {
        cancelled = true;
        // Both flags change before the future is cancelled, so no report queued after this point
        // runs.
        running = false;
        // This returns false when execute was never called or the job has already finished.
        return future != null && future.cancel(mayInterrupt);
    }

    private void deliver(final Runnable report) {
        // The first check skips posting after a cancel; the second, inside the posted Runnable,
        // drops reports queued before the cancel.
        if (listener == null || cancelled) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled) {
                    report.run();
                }
            }
        });
    }

    /** Receives a task's reports on the main looper. */
    public interface Listener<Pr, R> {
        void onStarted();

        void onProgress(Pr progress);

        void onSucceeded(R result);

        void onFailed(int code, Exception e);
    }
}
