/*
 * Holds the scan thread pool and the listener that ScanCallback reads. getInstance returns the
 * Holder singleton. The pool size is half of ThreadPools.coreCount() plus one, so a count of 8
 * gives 5.
 */
package boost.app.core.engine.memory.process.scan;

import android.os.Parcel;

import java.util.concurrent.ThreadPoolExecutor;

import app.cleaner.sdk.core.engine.module.memory.remote.MemoryConfig;
import app.cleaner.sdk.core.engine.module.task.ThreadPools;

public class ScanManager {
    public final ThreadPoolExecutor executor;
    /**
     * Null until assigned. ScanCallback checks it for null and casts it to MemoryScanListener.
     */
    public Callback callback;



    public static class Holder {
        public static final ScanManager INSTANCE = new ScanManager(null);
    }



    public interface Callback {
    }

    public ScanManager(ScanCallback ignored) {
        super();
        final int coreSize = ThreadPools.coreCount() / 2 + 1;
        this.executor = ThreadPools.create(coreSize);
        new MemoryConfig(Parcel.obtain());
    }

    public static ScanManager getInstance() {
        return Holder.INSTANCE;
    }

}
