/*
 * Extends the app entry with process importance, component names and process ids. Importance and
 * the pid array are appended after the parent's fields in the parcel layout.
 */
package lite.manager.clean.dor.junk.core.memory.common;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

public class HSAppRunningInfo extends HSAppInfo implements Parcelable {
    public int importance = -1;
    /**
     * This list is not written by writeToParcel, so a copy rebuilt from a Parcel starts with an
     * empty list.
     */
    public final List<ComponentName> components = new ArrayList<>();
    public int[] pids;

    public HSAppRunningInfo(Parcel in) {
        super(in);
        importance = in.readInt();
        // Read after the parent's fields, matching writeToParcel. A null pids array is written as
        // a negative length and comes back as null.
        pids = in.createIntArray();
    }

    @Keep
    public HSAppRunningInfo(String pkgName) {
        super(pkgName);
    }


    public int getImportance() {
        return importance;
    }

    public int[] getPids() {
        return pids;
    }

    public void setPids(int[] pids) {
        this.pids = pids;
    }


    public void setImportance(int importance) {
        this.importance = importance;
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(importance);
        dest.writeIntArray(pids);
    }

    public static final Creator<HSAppRunningInfo> CREATOR = new Creator<HSAppRunningInfo>() {

        public HSAppRunningInfo createFromParcel(Parcel in) {
            return new HSAppRunningInfo(in);
        }

        public HSAppRunningInfo[] newArray(int size) {
            return new HSAppRunningInfo[size];
        }
    };

}
