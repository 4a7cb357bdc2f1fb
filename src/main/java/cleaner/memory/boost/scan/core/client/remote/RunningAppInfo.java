package cleaner.memory.boost.scan.core.client.remote;

import android.os.Parcel;
import android.os.Parcelable;

import lite.manager.clean.dor.junk.core.memory.common.HSAppRunningInfo;

/**
 * Parcelable form of HSAppRunningInfo with a start time, passed from the scan service to the
 * client.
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

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeLong(this.startTime);
    }
}
