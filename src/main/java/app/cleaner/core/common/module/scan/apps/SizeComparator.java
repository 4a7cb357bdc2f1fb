package app.cleaner.core.common.module.scan.apps;

import java.util.Comparator;

import app.cleaner.core.common.module.scan.PathUtils;

/**
 * Orders AppItems by size, largest first. The callback passed to the constructor is not used.
 */
public class SizeComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        AppItem v1 = (AppItem) o1;
        AppItem v2 = (AppItem) o2;
        // Arguments are swapped to reverse the order
        return PathUtils.compare(v2.getSize(), v1.getSize());
    }

    public SizeComparator(TaskCallback callback) {
    }
}
