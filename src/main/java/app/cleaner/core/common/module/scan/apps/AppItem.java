/*
 * Wraps one scanned folder entry as an HSAppInfo with two added strings, a type and a display
 * size, and makes it Parcelable. The Parcel constructor reads the superclass fields first, then
 * type, then size, matching the order writeToParcel writes them, so changing either order means
 * changing both.
 */
package app.cleaner.core.common.module.scan.apps;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import lite.manager.clean.dor.junk.core.memory.common.HSAppInfo;

public class AppItem extends HSAppInfo implements Parcelable {

    public String type;
    public String size;


    /**
     * The numeric size goes into the base size. The formattedSize string is kept in this size field.
     */
    public AppItem(String path, String name, long size, String type, String formattedSize) {
        super(path);

        super.size = size;
        // A null or empty name makes the label fall back to the path.
        super.label = (TextUtils.isEmpty(name) ? path : name);

        this.type = type;
        this.size = formattedSize;
    }

    /**
     * Android uses this to rebuild items through the Parcel constructor and to allocate typed
     * arrays.
     */
    public static final Parcelable.Creator<AppItem> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return new AppItem(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new AppItem[size];
        }
    };

    public AppItem(Parcel in) {
        super(in);
        this.type = in.readString();
        this.size = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.type);
        dest.writeString(this.size);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
