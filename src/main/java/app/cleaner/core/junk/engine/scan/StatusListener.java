/*
 * Receives the outcome of the cache size scan for the Scanner. The first onComplete stores the
 * list and byte count, posts a finished ScanStatus and calls report. Later calls, and any that
 * come after the timeout has set listDone, are ignored. onError only marks the scan done, which
 * leaves the cleared list and zero size from start.
 */
package app.cleaner.core.junk.engine.scan;

import java.util.List;

import cleaner.memory.boost.scan.core.client.remote.RunningAppInfo;
import app.cleaner.core.junk.engine.scanner.cache.CacheScanner;
import app.cleaner.core.junk.engine.status.ScanStatus;
import org.greenrobot.eventbus.EventBus;

public class StatusListener implements CacheScanner.Listener {
    public final Scanner scanner;

    public StatusListener(Scanner junkScanner) {
        super();
        this.scanner = junkScanner;
    }

    public void onComplete(List<RunningAppInfo> list, long cacheSize) {
        if (!this.scanner.listDone) {
            this.scanner.grandTotal += cacheSize;
            this.scanner.cacheItems = list;
            this.scanner.listDone = true;
            this.scanner.cacheSize = cacheSize;
            ScanStatus cacheScanStatus = new ScanStatus();
            cacheScanStatus.finished = true;
            cacheScanStatus.size = this.scanner.cacheSize;
            EventBus.getDefault().post(cacheScanStatus);
            this.scanner.report();
        }
    }

    public void onError(int code, String message) {
        this.scanner.listDone = true;
        this.scanner.report();
    }
}
