package app.cleaner.core.junk.engine.scan;

import app.cleaner.core.junk.engine.FragmentScanCallback;
import app.cleaner.core.junk.engine.scanner.file.FileItem;
import app.cleaner.core.junk.engine.scanner.file.FileScanner;
import app.cleaner.core.junk.engine.status.FileStatus;
import org.greenrobot.eventbus.EventBus;

public class FileCallback implements FileScanner.Listener {
    public final Scanner scanner;

    public FileCallback(Scanner junkScanner) {
        super();
        this.scanner = junkScanner;
    }

    public void onStart() {
    }

    /**
     * Adds the file size to both the overall and file totals. Progress receives the overall total;
     * the status event receives the file-only total.
     */
    public void onItemFound(int fileCount, FileItem fileItem) {
        long fileSize = fileItem.getSize();
        Scanner owner = this.scanner;
        owner.totalSize += fileSize;
        owner.fileSize += fileSize;
        if (owner.callback != null) {
            ((FragmentScanCallback) this.scanner.callback).onProgress(this.scanner.totalSize, fileItem.name);
        }
        FileStatus fileScanStatus = new FileStatus();
        fileScanStatus.finished = false;
        fileScanStatus.size = this.scanner.fileSize;
        EventBus.getDefault().post(fileScanStatus);
        // The item is stored after the event is posted, so listeners see the new total before the
        // list grows.
        this.scanner.fileItems.add(fileItem);
    }
}
