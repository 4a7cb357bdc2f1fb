/*
 * Reads a scan's include and exclude lists of app names from a Parcel, in a fixed order, and
 * exposes a Creator so the parcel can be turned back into this object.
 */
package app.cleaner.sdk.core.engine.module.memory.remote;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Which running apps a scan lists: only the includes when there are any, never the excludes.
 * The parcel holds includes then excludes, as IMemoryService.Proxy.start writes them; an empty
 * parcel gives two empty lists.
 */
public class MemoryConfig {
    public List<String> includes;
    public List<String> excludes;

    public MemoryConfig(Parcel in) {
        // The reading order must match the writing order, or the includes and excludes swap.
        includes = in.createStringArrayList();
        excludes = in.createStringArrayList();
        // A list written as null reads back as null, and is replaced by an empty list so callers
        // never check for null.
        if (includes == null) includes = new ArrayList<>();
        if (excludes == null) excludes = new ArrayList<>();
    }

    public static final Parcelable.Creator<MemoryConfig> CREATOR = new Parcelable.Creator<MemoryConfig>() {
        public MemoryConfig createFromParcel(Parcel in) {
            return new MemoryConfig(in);
        }

        public MemoryConfig[] newArray(int size) {
            return new MemoryConfig[size];
        }
    };
}
