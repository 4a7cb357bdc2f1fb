/*
 * Helpers for the folder scan: the storage root resolved once at class load, a normalised code
 * that folder paths are matched by, and a recursive byte count over a file or folder tree.
 */
package app.cleaner.core.common.module.scan;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * Paths of the folder scan: the storage root, the code a folder is looked up by, and sizes.
 */
public class PathUtils {
    /**
     * Canonical path of the external storage root; folders are named relative to it.
     */
    public static String rootPath = canonicalPath(Environment.getExternalStorageDirectory());

    /**
     * A canonical path has symlinks and ".." resolved; when resolving throws IOException, the
     * absolute path is returned instead, so a path always comes back.
     */
    public static String canonicalPath(File file) {
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            return file.getAbsolutePath();
        }
    }

    /**
     * The PATH_CODE of a folder in PATH_INFO: its path relative to the root, with '/' between
     * names, in lower case. For example "DCIM/.thumbnails" gives "dcim/.thumbnails".
     */
    public static String toPathCode(String relPath) {
        // Locale.ROOT keeps lower-casing the same on every device language, where a locale such as
        // Turkish would map 'I' to a dotless i and break matching.
        return relPath.replace(File.separatorChar, '/').toLowerCase(Locale.ROOT);
    }

    /**
     * Bytes of a file, or of everything under a folder.
     */
    public static long getSize(File file) {
        // listFiles returns null for a plain file and for a folder that cannot be read; an empty
        // folder gives an empty array and so a size of 0.
        File[] files = file.listFiles();
        if (files == null) {
            // A file counts its length, and an unreadable folder counts 0.
            return file.isFile() ? file.length() : 0L;
        }
        long size = 0L;
        for (File child : files) {
            // Sizes add up recursively, so a folder holding files of 10 and 20 bytes plus a
            // subfolder with one 5-byte file gives 35.
            size += getSize(child);
        }
        return size;
    }

    public static int compare(long x, long y) {
        return Long.compare(x, y);
    }
}
