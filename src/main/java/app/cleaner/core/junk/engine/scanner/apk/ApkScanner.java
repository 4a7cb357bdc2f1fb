/*
 * A process-wide holder for the APK scan: a MediaScanTask, the listener that ApkTaskListener
 * reports to, and a fixed thread pool for the scan's work.
 */
package app.cleaner.core.junk.engine.scanner.apk;

import java.util.concurrent.ThreadPoolExecutor;

import app.cleaner.sdk.core.engine.module.files.media.MediaScanTask;
import app.cleaner.sdk.core.engine.module.task.ThreadPools;

/**
 * Holds the APK scan's task and its listener.
 */
public class ApkScanner {
    public Listener listener;
    public MediaScanTask task;
    /**
     * The pool has half the processor count plus one threads, so 8 cores give 5 threads.
     */
    public final ThreadPoolExecutor executor = ThreadPools.create(ThreadPools.coreCount() / 2 + 1);

    public static ApkScanner getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static class InstanceHolder {
        /**
         * The holder class defers creation until the first getInstance call, and the JVM's class
         * initialisation makes it happen once.
         */
        public static final ApkScanner INSTANCE = new ApkScanner();
    }

    /**
     * Marker type; callers cast it to AppCallback.
     */
    public interface Listener {
    }
}
