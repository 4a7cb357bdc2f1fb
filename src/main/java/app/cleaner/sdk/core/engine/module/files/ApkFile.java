/*
 * Wraps a scanned file with a slot for the icon of the app archive inside and a flag telling
 * whether that archive declares its own icon.
 */
package app.cleaner.sdk.core.engine.module.files;

import android.graphics.drawable.Drawable;

import java.io.File;

/**
 * The file behind a MediaFile, and whether the app archive in it has its own icon, and that icon.
 */
public class ApkFile {
    public final File file;
    /**
     * The flag stays false until MediaFile.load finds a non-zero icon resource in the archive.
     */
    public boolean hasIcon;
    public Drawable icon;

    public ApkFile(File file) {
        this.file = file;
    }

    public String path() {
        return file.getPath();
    }
}
