package app.cleaner.core.junk.engine.scan;

import app.cleaner.core.junk.engine.FragmentScanCallback;
import app.cleaner.core.junk.engine.scanner.size.SizeItem;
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

    /**
     * The int argument is unused; the item's own size feeds both totals.
     */
    public void onItemFound(int size, SizeItem sizeItem) {
        long size2 = sizeItem.size;
        Scanner owner = this.scanner;
        owner.totalSize += size2;
        owner.sizeTotal += size2;
        if (owner.callback != null) {
            ((FragmentScanCallback) this.scanner.callback).onProgress(this.scanner.totalSize, sizeItem.name);
            // Items are recorded only while a callback is set.
            this.scanner.sizeItems.add(sizeItem);
        }
        SizeStatus sizeScanStatus = new SizeStatus();
        sizeScanStatus.finished = false;
        sizeScanStatus.size = this.scanner.sizeTotal;
        EventBus.getDefault().post(sizeScanStatus);
    }
}
