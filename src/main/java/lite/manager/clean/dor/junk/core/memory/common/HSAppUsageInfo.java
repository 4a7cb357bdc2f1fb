/*
 * Adds per-app usage figures on top of the running-app entry: times, sizes, resource-use
 * fractions, process state, a foreground flag, an oom adjustment and a rank. All of them are
 * appended to the parcel layout after the parent's fields.
 */
package lite.manager.clean.dor.junk.core.memory.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

public class HSAppUsageInfo extends HSAppRunningInfo implements Parcelable {

    public long foregroundTime = 0L;
    public long usageTime      = 0L;
    public long launchTime     = 0L;
    public float cpuUsage      = 0.0f;
    public long firstSeenTime  = 0L;
    public long lastSeenTime   = 0L;
    public long dataSize       = 0L;
    public long cacheSize      = 0L;
    public float batteryUsage  = 0.0f;
    public float memoryUsage   = 0.0f;
    public float diskUsage     = 0.0f;
    public float networkUsage  = 0.0f;
    public float gpuUsage      = 0.0f;
    public int processState    = 0;
    public boolean foreground  = false;
    /**
     * oomAdj and rank start at -1 and keep it unless they are set directly or read from a Parcel;
     * the package-name constructor sets neither.
     */
    public int oomAdj          = -1;
    public int rank            = -1;

    public HSAppUsageInfo(Parcel in) {
        super(in);
        // The read order differs from the field declaration order. launchTime comes before
        // foregroundTime, and the floats run cpu, memory, disk, battery, network, gpu.
        // writeToParcel uses the same order, and both must change together, or every later field
        // shifts.
        launchTime = in.readLong();
        foregroundTime = in.readLong();
        usageTime = in.readLong();
        firstSeenTime = in.readLong();
        lastSeenTime = in.readLong();
        dataSize = in.readLong();
        cacheSize = in.readLong();
        cpuUsage = in.readFloat();
        memoryUsage = in.readFloat();
        diskUsage = in.readFloat();
        batteryUsage = in.readFloat();
        networkUsage = in.readFloat();
        gpuUsage = in.readFloat();
        processState = in.readInt();
        foreground = in.readInt() == 1;
        oomAdj = in.readInt();
        rank = in.readInt();
    }

    @Keep
    public HSAppUsageInfo(String pkgName) {
        super(pkgName);
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(launchTime);
        dest.writeLong(foregroundTime);
        dest.writeLong(usageTime);
        dest.writeLong(firstSeenTime);
        dest.writeLong(lastSeenTime);
        dest.writeLong(dataSize);
        dest.writeLong(cacheSize);
        dest.writeFloat(cpuUsage);
        dest.writeFloat(memoryUsage);
        dest.writeFloat(diskUsage);
        dest.writeFloat(batteryUsage);
        dest.writeFloat(networkUsage);
        dest.writeFloat(gpuUsage);
        dest.writeInt(processState);
        // foreground travels as 1 or 0 and reads back as true only for 1.
        dest.writeInt(foreground ? 1 : 0);
        dest.writeInt(oomAdj);
        dest.writeInt(rank);
    }

    public static final Creator<HSAppUsageInfo> CREATOR = new Creator<HSAppUsageInfo>() {

        public HSAppUsageInfo createFromParcel(Parcel in) {
            return new HSAppUsageInfo(in);
        }

        public HSAppUsageInfo[] newArray(int size) {
            return new HSAppUsageInfo[size];
        }
    };
}
