/*
 * Orders entries largest first by comparing the second size with the first; Long.compare avoids
 * the overflow a subtraction could hit.
 */
package app.mivobex.mivobex.mivobex.harbour.common.scan.task;

import java.util.Comparator;

import cleaner.memory.boost.scan.core.client.remote.RunningAppInfo;

/**
 * Sort by size
 */
public class SizeComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        RunningAppInfo i1 = (RunningAppInfo) o1;
        RunningAppInfo i2 = (RunningAppInfo) o2;
        return Long.compare(i2.getSize(), i1.getSize());
    }
}
