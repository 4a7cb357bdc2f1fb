/*
 * Queries the media store for files of at least minSize whose path ends in one of the given
 * extensions, loads each as a MediaFile and groups them by category. doInBackground publishes a
 * ScanProgress per loaded file and returns the map. Once isRunning() turns false, the row loop
 * ends and the partial map is returned.
 */
package app.cleaner.sdk.core.engine.module.files.media;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cleaner.sdk.core.engine.module.files.MediaFile;
import app.cleaner.sdk.core.engine.module.task.BackgroundTask;
import mango.ad.plugin.base.BaseApplication;

public class MediaScanTask extends BackgroundTask<List<String>, ScanProgress, Map<String, List<MediaFile>>> {

    // Files smaller than this are left out
    public long minSize = 0L;

    /**
     * callback may be null, and minSize is stored for the query that doInBackground builds.
     */
    public MediaScanTask(long minSize, @Nullable BackgroundTask.Listener<ScanProgress, Map<String, List<MediaFile>>> callback) {
        super(callback);
        this.minSize = minSize;
    }

    @Nullable
    @Override
    public Map<String, List<MediaFile>> doInBackground(List<String>[] params) {

        Map<String, List<MediaFile>> resultMap = new HashMap<>();

        // Only params[0] is read, and a missing argument yields an empty map rather than an error.
        if(params == null || params.length <= 0)
            return resultMap;

        List<String> mediaTypes = params[0];

        // Builds the WHERE clause. 1=2 is always false, so every extension can be added as a
        // uniform OR term. For types jpg and mp4 this gives _size >= minSize and (1=2 or _data
        // like ? or _data like ? ) with args %.jpg and %.mp4.
        String selection = "_size >= " + minSize +
                " and (1=2 ";
        List<String> selectionArgs = new ArrayList<>();

        for (String mediaType : mediaTypes) {
            selection += " or _data like ? ";
            selectionArgs.add("%." + mediaType);
        }
        selection += ")";
        String[] selectionArgsString = new String[selectionArgs.size()];
        selectionArgs.toArray(selectionArgsString);

        // With no extensions the clause could match nothing, so the query is skipped.
        if(selectionArgs.size() <= 0)
            return resultMap;

        int index = 0;
        int total = 0;
        Cursor cursor = null;
        try {
            String[] projection = new String[] { MediaStore.Files.FileColumns.DATA};
            cursor = BaseApplication.context.getContentResolver().query(MediaStore.Files.getContentUri("external"),projection,
                    selection, selectionArgsString, null);

            if (cursor != null) {
                total = cursor.getCount();
                int columnIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                while (cursor.moveToNext() && isRunning()) {
                    String path = cursor.getString(columnIndex);
                    File file = new File(path);

                    if (!file.exists()) {
                        // let the media scanner refresh the entry of a missing file
                        BaseApplication.context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    }
                    // Failures are caught per row, so one bad file doesn't end the scan. index
                    // counts only loaded files, so with 10 rows and 2 failures the last progress
                    // reads 8 of 10.
                    try {
                        MediaFile item = new MediaFile(file);
                        item.load();
                        List<MediaFile> files = resultMap.get(item.category);
                        if(files == null)
                            files = new ArrayList<>();
                        files.add(item);
                        resultMap.put(item.category, files);

                        ++index;
                        publishProgress(new ScanProgress(index, total, item));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (Exception e) {

        } finally {
            if(cursor != null)
                cursor.close();
        }

        return resultMap;
    }
}
