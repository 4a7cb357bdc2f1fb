package app.cleaner.core.junk.engine.scanner.cache.size;

import java.util.concurrent.CountDownLatch;

import app.cleaner.core.junk.engine.scanner.cache.CacheInfo;
import sizeinfo.observer.binder.StatsObserver;

/**
 * Binder stub handed to getPackageSizeInfo. It carries the item to fill and the latch that the
 * calling task waits on.
 */
public class SizeObserver extends StatsObserver.BinderStub {
    public final CacheInfo cacheInfo;
    public final CountDownLatch latch;

    public SizeObserver(SizeTask appScanTask, CacheInfo cacheInfo, CountDownLatch latch2) {
        super();
        this.cacheInfo = cacheInfo;
        this.latch = latch2;
    }
}
