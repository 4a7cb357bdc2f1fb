/*
 * A scanned file with its size, name and lower-case extension as category. load fills these from
 * disk and, for an APK, reads the archive's package info to fetch the app label and icon.
 */
package app.cleaner.sdk.core.engine.module.files;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Locale;

import mango.ad.plugin.base.BaseApplication;

/**
 * A file found by the media scan, with its category (the extension) and, for an APK, the label
 * of the app inside.
 */
public class MediaFile {
    public final ApkFile file;
    public String category;
    public long size;
    public String name;
    public String label;

    public MediaFile(File file) {
        this.file = new ApkFile(file);
    }

    /**
     * Reads size, name and category; an APK also gets its app's label and icon flag. Throws when
     * the file is gone.
     */
    public void load() throws FileNotFoundException {
        File f = file.file;
        // A missing path or a folder both throw, so callers can skip the entry.
        if (!f.isFile()) {
            throw new FileNotFoundException(f.getPath());
        }
        size = f.length();
        name = f.getName();
        // The file name is the label unless an APK's own label replaces it below.
        label = name;
        int dot = name.lastIndexOf('.');
        // The text after the last dot is lower-cased, so "Setup.APK" gives "apk" and "README"
        // gives "".
        category = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        if (isType("apk")) {
            PackageManager packageManager = BaseApplication.context.getPackageManager();
            PackageInfo info = packageManager.getPackageArchiveInfo(f.getPath(), 0);
            if (info != null && info.applicationInfo != null) {
                ApplicationInfo app = info.applicationInfo;
                // Label and icon of an archive resolve only against its own path.
                app.sourceDir = f.getPath();
                app.publicSourceDir = f.getPath();
                label = app.loadLabel(packageManager).toString();
                // An icon resource id of 0 means the archive has no icon of its own, while
                // loadIcon still returns a drawable.
                file.hasIcon = app.icon != 0;
                file.icon = app.loadIcon(packageManager);
            }
        }
    }

    public boolean isType(String type) {
        // Before load, category is null and this is false for any type.
        return type.equals(category);
    }
}
