/*
 * Background task that walks external storage, records the relative path of every directory
 * beneath it, then looks them up through PathInfoManager and returns the matching AppItems. Before
 * walking, it installs an ItemListener on the shared PathInfoManager so each match is published as
 * progress while the query runs. rootPath is set first because both path stripping and the later
 * size lookups use it.
 */
package app.cleaner.core.common.module.scan.folder.task;

import android.os.Environment;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;

import app.cleaner.core.common.module.scan.PathUtils;
import app.cleaner.sdk.core.engine.module.task.BackgroundTask;

public class ScanTask extends BackgroundTask {
    public ArrayList<String> paths = new ArrayList<>();

    public ScanTask(BackgroundTask.Listener callback) {
        super(callback);
    }

    @Override
    public Object doInBackground(Object[] params) {
        PathInfoManager.getInstance().listener = new ItemListener(this);

        PathUtils.rootPath = PathUtils.canonicalPath(Environment.getExternalStorageDirectory());
        scanDirectories(Environment.getExternalStorageDirectory());

        return PathInfoManager.getInstance().queryPaths(paths);
    }

    // Lets the item listener publish progress through this task
    public static void postProgress(ScanTask task, Object[] values) {
        task.publishProgress(values);
    }

    public final void scanDirectories(File root) {
        // Only directories pass the filter, so plain files are never recorded or descended into.
        File[] files = root.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                if (pathname.isDirectory()) {
                    return true;
                }

                return false;
            }
        });

        // listFiles returns null for an unreadable directory, which ends that branch of the walk.
        if (files == null) {
            return;
        }

        for (File file : files) {
            try {
                String relativePath = file.getCanonicalPath();
                // With rootPath /storage/emulated/0, the folder /storage/emulated/0/DCIM/Camera is
                // stored as DCIM/Camera.
                relativePath = relativePath.replace(PathUtils.rootPath + File.separator, "");
                paths.add(relativePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The walk is depth-first, adding each parent before its children, and it still
            // descends when the canonical path could not be read.
            scanDirectories(file);
        }
    }
}
