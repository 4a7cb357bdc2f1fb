/*
 * Receives the result of one package size query. On success the app's size becomes its cache plus
 * external cache, so 12 MB and 3 MB give 15 MB.
 */
package app.cleaner.core.junk.engine.scanner.cache.size;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;

import java.util.concurrent.CountDownLatch;

import cleaner.memory.boost.scan.core.client.remote.RunningAppInfo;

public class SizeObserver extends IPackageStatsObserver.Stub {
    public final RunningAppInfo cacheInfo;
    public final CountDownLatch latch;

    public SizeObserver(SizeTask appScanTask, RunningAppInfo cacheInfo, CountDownLatch latch) {
        super();
        this.cacheInfo = cacheInfo;
        this.latch = latch;
    }

    /**
     * Fills in the cache size when the query went through, and releases the task either way.
     */
    @Override
    public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
        if (succeeded && stats != null) {
            cacheInfo.size = stats.cacheSize + stats.externalCacheSize;
        }
        // Released even on failure, because SizeTask waits on this latch with no timeout.
        latch.countDown();
    }
}
