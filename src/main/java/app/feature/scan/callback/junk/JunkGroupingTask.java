/*
 * Turns the list of scanned apps into one junk group for the scan fragment's list, then ends the
 * scan. Apps are grouped by package name. Each package becomes one item whose size is the sum of
 * its entries, and the group total is the sum of all items. Each item is also paired with the
 * group in the fragment's checkable children. Whether or not any apps were found, the finished
 * flag is set and the scan-finished hook runs.
 */
package app.feature.scan.callback.junk;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lite.manager.clean.dor.junk.JunkScanFragment;
import lite.manager.clean.dor.junk.adapter.BaseCheckableExpandableRecyclerViewAdapter;

import lite.manager.clean.dor.junk.core.memory.common.HSAppInfo;
import app.cleaner.core.junk.engine.model.JunkGroup;
import app.cleaner.core.junk.engine.model.JunkItem;

public class JunkGroupingTask implements Runnable {
    public final JunkScanFragment fragment;
    public final List apps;

    public JunkGroupingTask(JunkScanFragment fragment, List apps) {
        this.fragment = fragment;
        this.apps = apps;
    }

    @Override
    public void run() {
        // A null or empty list adds no group, but the scan is still marked finished below.
        if (apps != null && apps.size() > 0) {
            // group the scanned apps by package name
            Map<String, List<HSAppInfo>> appTable = JunkScanFragment.groupBy(fragment, apps, new JunkScanFragment.KeyFunction<String, HSAppInfo>() {
                @Override
                public String key(HSAppInfo appInfo) {
                    return appInfo.getPackageName();
                }
            });
            long totalSize = 0;
            List<JunkItem> children = new ArrayList<>();
            final JunkGroup group;
            group = new JunkGroup();
            // Items follow the key order of the map that groupBy returns.
            for (String pkgName : appTable.keySet()) {
                List<HSAppInfo> appInfoList = appTable.get(pkgName);
                // A key with no list is skipped instead of failing.
                if (appInfoList == null) {
                    continue;
                }
                long size = 0;
                String appName = null;
                // A label that differs from the package name wins, and the last such label in the
                // list is kept. The package name is used only when no name is set yet. For
                // example, entries labelled com.a then Alpha give Alpha, and two entries both
                // labelled com.a give com.a.
                for (HSAppInfo appInfo : appInfoList) {
                    if (!appInfo.getLabel().equals(appInfo.getPackageName())) {
                        appName = appInfo.getLabel();
                    } else if (TextUtils.isEmpty(appName)) {
                        appName = appInfo.getPackageName();
                    }
                    // Entries of size 100 and 250 make an item of 350, and that 350 is also added
                    // to totalSize.
                    size += appInfo.getSize();
                }
                totalSize += size;
                JunkItem item = new JunkItem();
                item.packageName = pkgName;
                item.label = appName;
                item.size = size;
                children.add(item);
                fragment.checkableChildren.add(new BaseCheckableExpandableRecyclerViewAdapter.ParentChild(group, item));
            }
            // The group starts with nothing checked, and its title comes from a string resource of
            // the host activity.
            group.checkedCount = 0;
            group.title = fragment.activity.getString(2131558543);
            group.totalSize = totalSize;
            group.items = children;
            fragment.groups.add(group);
        }
        fragment.finished = true;
        JunkScanFragment.onScanFinished(fragment);
    }
}
