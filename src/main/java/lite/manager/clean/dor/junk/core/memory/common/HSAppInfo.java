/*
 * Holds one app or process entry (package, label, usage time, uid, process name, size and several
 * UI flags) and carries it across process boundaries as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order, and subclasses append their own fields after these.
 * The label is resolved lazily through the PackageManager and cached in the field.
 */
package lite.manager.clean.dor.junk.core.memory.common;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import mango.ad.plugin.base.BaseApplication;

public class HSAppInfo implements Parcelable {

    /**
     * Defaults to the empty string, so getLabel and hashCode have a value when only the no-arg
     * constructor runs.
     */
    public String packageName = "";
    public String label       = "";
    public       long    lastUsedTime = 0L;
    public       int     uid          = 0;
    public       String  processName  = "";
    public       boolean system       = false;
    public boolean selected = false;
    public       boolean checked      = false;
    public boolean hidden   = false;
    public boolean ignored  = false;
    /** Bytes the app takes: memory for a running app, file size for a scanned item. */
    public       long    size         = 0L;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each boolean travels as an int,
     * and any value other than 1 reads back as false.
     */
    public HSAppInfo(Parcel in) {
        packageName = in.readString();
        label = in.readString();
        lastUsedTime = in.readLong();
        uid = in.readInt();
        processName = in.readString();
        system = in.readInt() == 1;
        selected = in.readInt() == 1;
        checked = in.readInt() == 1;
        hidden = in.readInt() == 1;
        ignored = in.readInt() == 1;
        size = in.readLong();
    }

    @Keep
    public HSAppInfo(String pkgName) {
        // Keeps only the part before the first colon, so a process name such as com.example:remote
        // yields com.example. A name without a colon is kept whole.
        packageName = pkgName.split(":")[0];
    }

    public HSAppInfo() {

    }

    public int hashCode() {
        // The hash depends only on packageName, so entries for different processes of one package
        // hash alike.
        return packageName.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(label);
        dest.writeLong(lastUsedTime);
        dest.writeInt(uid);
        dest.writeString(processName);
        dest.writeInt(system ? 1 : 0);
        dest.writeInt(selected ? 1 : 0);
        dest.writeInt(checked ? 1 : 0);
        dest.writeInt(hidden ? 1 : 0);
        dest.writeInt(ignored ? 1 : 0);
        dest.writeLong(size);
    }

    public boolean isPicked() {
        return selected;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getLabel() {
        // When the label is empty, it is resolved on first use. The PackageManager label is
        // trimmed and stripped of non-breaking spaces, and a failed lookup, such as for an
        // uninstalled package, leaves the package name. Either result is cached in the field, so
        // later calls skip the lookup unless the resolved label came out empty.
        if (TextUtils.isEmpty(label)) {
            // Falls back to the package name when the application label cannot be resolved
            String label = getPackageName();
            try {
                PackageManager packageManager = BaseApplication.instance.getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(label, PackageManager.GET_META_DATA);
                label = packageManager.getApplicationLabel(applicationInfo).toString().trim().replace("\u00a0", "");
            } catch (Exception e) {
            }
            this.label = label;

        }
        return label;
    }

    public long getSize() {
        return size;
    }

    public long getLastUsedTime() {
        return lastUsedTime;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setLastUsedTime(long lastUsedTime) {
        this.lastUsedTime = lastUsedTime;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setIgnored(boolean ignored) {
        this.ignored = ignored;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Lets Parcel rebuild instances; newArray only allocates an array of null slots.
     */
    public static final Creator<HSAppInfo> CREATOR = new Creator<HSAppInfo>() {
        public HSAppInfo createFromParcel(Parcel in) {
            return new HSAppInfo(in);
        }

        public HSAppInfo[] newArray(int size) {
            return new HSAppInfo[size];
        }
    };
}
