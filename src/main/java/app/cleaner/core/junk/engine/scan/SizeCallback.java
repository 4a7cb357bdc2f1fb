/*
 * Feeds each item from the size scan into the shared Scanner. Its size is added to the overall
 * running total and the size subtotal, and progress is reported by label when a callback is set.
 */
package app.cleaner.core.junk.engine.scan;

import app.feature.scan.callback.junk.JunkScanProgressListener;
import cleaner.memory.boost.scan.core.client.remote.RunningAppInfo;
import app.cleaner.core.junk.engine.scanner.size.SizeScanner;
import app.cleaner.core.junk.engine.status.SizeStatus;
import org.greenrobot.eventbus.EventBus;

public class SizeCallback implements SizeScanner.Listener {
    public final Scanner scanner;

    public SizeCallback(Scanner junkScanner) {
        super();
        this.scanner = junkScanner;
    }

    public void onStart() {
    }

    public void onItemFound(int size, RunningAppInfo sizeItem) {
        long itemSize = sizeItem.size;
        Scanner owner = this.scanner;
        owner.totalSize += itemSize;
        owner.sizeTotal += itemSize;
        if (owner.callback != null) {
            ((JunkScanProgressListener) this.scanner.callback).onProgress(this.scanner.totalSize, sizeItem.getLabel());
            this.scanner.sizeItems.add(sizeItem);
        }
        SizeStatus sizeScanStatus = new SizeStatus();
        sizeScanStatus.finished = false;
        // The unfinished SizeStatus carries the size subtotal, not the overall total, and is
        // posted whether or not a callback is set.
        sizeScanStatus.size = this.scanner.sizeTotal;
        EventBus.getDefault().post(sizeScanStatus);
    }
}
