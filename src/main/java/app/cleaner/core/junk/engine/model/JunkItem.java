package app.cleaner.core.junk.engine.model;

import android.graphics.drawable.Drawable;

/**
 * One row under a JunkGroup, holding display icon and name, size, and package name.
 */
public class JunkItem {
    public Drawable icon;
    public String name;
    public long size;
    public String packageName;
}
