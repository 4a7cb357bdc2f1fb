/*
 * Turns each AppItem found by PathInfoManager into a Request with code 0 and publishes it as
 * progress of the owning ScanTask.
 */
package app.cleaner.core.common.module.scan.folder.task;

import app.cleaner.core.common.module.scan.apps.AppItem;

public class ItemListener implements PathInfoManager.Listener {
    public final ScanTask task;

    public ItemListener(ScanTask task) {
        this.task = task;
    }

    public void onItem(AppItem item) {
        Request request = new Request(0, item);
        ScanTask.postProgress(task, new Request[]{request});
    }
}
