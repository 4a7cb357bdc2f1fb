package boost.app.core.engine.memory.process.scan;

import java.util.Comparator;

import cleaner.memory.boost.scan.core.client.remote.RunningAppInfo;

public class SizeComparator implements Comparator {

    public SizeComparator(ScanCallback scanCallback) {
        super();
    }

    @Override
    public int compare(Object object, Object o2) {
        RunningAppInfo r = (RunningAppInfo) object;
        // o2 is passed first, reversing Long.compare's order so sorting runs the opposite way.
        return Long.compare(((RunningAppInfo) o2).getSize(), r.getSize());
    }
}
