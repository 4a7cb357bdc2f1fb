package cleaner.memory.boost.scan.core.client.remote;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import lite.manager.clean.dor.junk.core.memory.common.HSAppRunningInfo;

/**
 * Parcelable form of HSAppRunningInfo with a start time, passed from the scan service to the
 * client.
 * It is the one record of a running app: AppConfig.query lists it, MemoryTask measures it and
 * ProcessKiller ends it.
 */
public class RunningAppInfo extends HSAppRunningInfo implements Parcelable {
    public static final Parcelable.Creator<RunningAppInfo> CREATOR = new Parcelable.Creator<RunningAppInfo>() {
        public RunningAppInfo createFromParcel(Parcel parcel) {
            return new RunningAppInfo(parcel);
        }

        public RunningAppInfo[] newArray(int size) {
            return new RunningAppInfo[size];
        }
    };
    public long startTime = -1L;

    public RunningAppInfo(Parcel parcel) {
        super(parcel);
        // Read after the superclass fields, in the order writeToParcel writes them. Changing one
        // side alone misaligns every later field.
        this.startTime = parcel.readLong();
    }

    /**
     * Built by AppConfig.query for each running package.
     */
    @Keep
    public RunningAppInfo(String pkgName) {
        super(pkgName);
    }

    public void setMemorySize(long size) {
        this.size = size;
    }

    /**
     * The pid when the app runs in a single process, else -1.
     */
    public int getPid() {
        return pids != null && pids.length == 1 ? pids[0] : -1;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeLong(this.startTime);
    }
}
