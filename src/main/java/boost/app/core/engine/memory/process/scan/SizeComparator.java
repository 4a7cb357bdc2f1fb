package boost.app.core.engine.memory.process.scan;

import java.util.Comparator;

import boost.app.core.engine.memory.process.CompareUtils;

public class SizeComparator implements Comparator {

    public SizeComparator(ScanCallback scanCallback) {
        super();
    }

    @Override
    public int compare(Object object, Object o2) {
        RunningAppInfo r = (RunningAppInfo) object;
        // o2 is passed first, reversing compareLong's order so sorting runs the opposite way.
        return CompareUtils.compareLong(((RunningAppInfo) o2).getSize(), r.getSize());
    }
}
