/*
 * Creates fixed-size thread pools for background tasks and keeps one shared pool in a lazily
 * created holder.
 */
package app.cleaner.sdk.core.engine.module.task;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Thread pools for the background tasks; the shared one has cpu/2+1 threads. */
public class ThreadPools {
    /**
     * The thread count is half the processor count plus one, so 6 cores give 4 threads.
     */
    public final ThreadPoolExecutor executor = create(coreCount() / 2 + 1);

    public static ThreadPools getInstance() {
        return Holder.INSTANCE;
    }

    public static int coreCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static ThreadPoolExecutor create(int threads) {
        // Core and maximum sizes are equal, so the pool stays at that many threads and extra jobs
        // wait in the unbounded queue.
        return new ThreadPoolExecutor(threads, threads, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>());
    }

    public static class Holder {
        public static final ThreadPools INSTANCE = new ThreadPools();
    }
}
