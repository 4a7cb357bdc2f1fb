/*
 * Feeds each item found by the file scan into the shared Scanner. Its size is added to the overall
 * running total and the file subtotal, progress is reported by label when a callback is set, and
 * the item is kept for the file group. onStart and onCancelled do nothing, so a cancelled file
 * scan posts no finished status.
 */
package app.cleaner.core.junk.engine.scan;

import app.feature.scan.callback.junk.JunkScanProgressListener;
import app.cleaner.core.common.module.scan.apps.AppItem;
import app.cleaner.core.common.module.scan.apps.TaskManager;
import app.cleaner.core.junk.engine.status.FileStatus;
import org.greenrobot.eventbus.EventBus;

public class FileCallback implements TaskManager.Listener {
    public final Scanner scanner;

    public FileCallback(Scanner junkScanner) {
        super();
        this.scanner = junkScanner;
    }

    public void onStart() {
    }

    public void onItemFound(int fileCount, AppItem fileItem) {
        long fileSize = fileItem.getSize();
        Scanner owner = this.scanner;
        owner.totalSize += fileSize;
        owner.fileSize += fileSize;
        if (owner.callback != null) {
            ((JunkScanProgressListener) this.scanner.callback).onProgress(this.scanner.totalSize, fileItem.getLabel());
        }
        FileStatus fileScanStatus = new FileStatus();
        fileScanStatus.finished = false;
        fileScanStatus.size = this.scanner.fileSize;
        EventBus.getDefault().post(fileScanStatus);
        this.scanner.fileItems.add(fileItem);
    }

    public void onCancelled() {
    }
}
