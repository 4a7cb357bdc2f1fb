/*
 * Parcelable app record that adds memory size and CPU time to the fields of HSAppInfo. The parcel
 * constructor must read in the same order that writeToParcel writes: the superclass part first,
 * then memorySize, then cpuTime. If that order breaks, CREATOR rebuilds objects with swapped or
 * shifted values.
 */
package boost.app.core.engine.memory.process.scan;

import android.os.Parcel;
import android.os.Parcelable;

import lite.manager.clean.dor.junk.core.memory.common.HSAppInfo;

public class RunningAppInfo extends HSAppInfo implements Parcelable {
    /**
     * The raw Creator returns Object, but newArray still builds a typed RunningAppInfo array.
     */
    public static final Creator<RunningAppInfo> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new RunningAppInfo(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new RunningAppInfo[size];
        }
    };
    public long cpuTime;
    public long memorySize;



    public RunningAppInfo(Parcel parcel) {
        super(parcel);
        this.memorySize = parcel.readLong();
        this.cpuTime = parcel.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setMemorySize(long size) {
        this.memorySize = size;
    }

    public void setCpuTime(long cpuTime) {
        this.cpuTime = cpuTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.memorySize);
        dest.writeLong(this.cpuTime);
    }
}
