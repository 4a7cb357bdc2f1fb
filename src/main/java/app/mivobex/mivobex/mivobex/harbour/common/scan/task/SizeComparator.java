package app.mivobex.mivobex.mivobex.harbour.common.scan.task;

import java.util.Comparator;

import app.mivobex.mivobex.mivobex.harbour.common.CommonUtils;
import app.mivobex.mivobex.mivobex.harbour.common.scan.AppCacheInfo;

/**
 * Sort by size
 */
public class SizeComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        AppCacheInfo i1 = (AppCacheInfo) o1;
        AppCacheInfo i2 = (AppCacheInfo) o2;
        // Arguments are swapped so larger sizes come first. For example, sizes 10, 300 and 40 sort
        // as 300, 40, 10.
        return CommonUtils.compare(i2.getSize(), i1.getSize());
    }
}
