/*
 * Adds the progress method to SizeListener, so an implementation fits in
 * MemoryScanTask.sizeListener.
 */
package cleaner.memory.boost.scan.core;

import cleaner.memory.boost.scan.core.task.MemoryScanTask;

/**
 * Shows a memory scan's progress: the bytes found so far and the package just measured.
 */
public interface ProgressReporter extends MemoryScanTask.SizeListener {
    void onProgress(long scannedSize, String packageName);
}
