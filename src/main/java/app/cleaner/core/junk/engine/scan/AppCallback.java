/*
 * Feeds each APK file that ApkScanner finds into the shared Scanner. Its size is added to both the
 * overall running total and the APK subtotal, progress goes to the UI callback when one is set,
 * and the file is kept for the APK group. onStart does nothing.
 */
package app.cleaner.core.junk.engine.scan;

import app.feature.scan.callback.junk.JunkScanProgressListener;
import app.cleaner.sdk.core.engine.module.files.MediaFile;
import app.cleaner.core.junk.engine.scanner.apk.ApkScanner;
import app.cleaner.core.junk.engine.status.ApkStatus;
import org.greenrobot.eventbus.EventBus;

public class AppCallback implements ApkScanner.Listener {
    public final Scanner scanner;

    public AppCallback(Scanner junkScanner) {
        super();
        this.scanner = junkScanner;
    }

    public void onItemFound(int appCount, int itemCount, MediaFile appItem) {
        long appSize = appItem.size;
        Scanner owner = this.scanner;
        owner.totalSize += appSize;
        owner.apkSize += appSize;
        if (owner.callback != null) {
            ((JunkScanProgressListener) this.scanner.callback).onProgress(this.scanner.totalSize, appItem.name);
        }
        ApkStatus status = new ApkStatus();
        status.finished = false;
        // The event carries the APK subtotal, not the overall total: after files of 3 and 5 bytes
        // it reads 8.
        status.size = this.scanner.apkSize;
        EventBus.getDefault().post(status);
        this.scanner.apkItems.add(appItem);
    }

    public void onStart() {
    }
}
