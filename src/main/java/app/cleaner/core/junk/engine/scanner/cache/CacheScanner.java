/*
 * A process-wide holder for the cache scan: the listener that CacheSizeListener hands the finished
 * list to, and a fixed thread pool where the per-package size queries run.
 */
package app.cleaner.core.junk.engine.scanner.cache;

import java.util.concurrent.ThreadPoolExecutor;

import app.cleaner.sdk.core.engine.module.task.ThreadPools;

/**
 * Runs the cache size queries; the listener hears of the finished list.
 */
public class CacheScanner {
    public Listener listener;
    /**
     * The thread count is half the processors plus one, so a 4-core device runs 3 queries at a
     * time and the rest wait in the queue.
     */
    public final ThreadPoolExecutor executor = ThreadPools.create(ThreadPools.coreCount() / 2 + 1);

    public static CacheScanner getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static class InstanceHolder {
        public static final CacheScanner INSTANCE = new CacheScanner();
    }

    /**
     * Marker type; callers cast it to StatusListener.
     */
    public interface Listener {
    }
}
