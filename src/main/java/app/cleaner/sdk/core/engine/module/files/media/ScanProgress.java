/*
 * Progress step published by MediaScanTask, holding the loaded-file count so far, the query row
 * count and the file just loaded.
 */
package app.cleaner.sdk.core.engine.module.files.media;

import app.cleaner.sdk.core.engine.module.files.MediaFile;

public class ScanProgress {
    public int index;
    public int total;
    public MediaFile item;

    public ScanProgress(int index, int total, MediaFile item) {
        this.index = index;
        this.total = total;
        this.item = item;
    }
}
