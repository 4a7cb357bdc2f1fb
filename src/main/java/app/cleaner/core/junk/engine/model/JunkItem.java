package app.cleaner.core.junk.engine.model;

import android.graphics.drawable.Drawable;

/**
 * One row under a JunkGroup, holding display icon, name and label, size, and package name.
 */
public class JunkItem {
    public Drawable icon;
    public String name;
    public long size;
    public String packageName;
    public String label;
}
