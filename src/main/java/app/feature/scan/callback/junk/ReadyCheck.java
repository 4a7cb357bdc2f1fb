/*
 * Runs once the scan's groups are all done, and passes the finish step to the screen's UI thread
 * only while a host activity is still there.
 */
package app.feature.scan.callback.junk;

import lite.manager.clean.dor.base.BaseActivity;
import lite.manager.clean.dor.junk.JunkScanFragment;

/**
 * Run once every group of the scan is in: shows the result on the screen's thread, unless the
 * screen has gone.
 */
public class ReadyCheck implements Runnable {
    public final JunkScanFragment fragment;

    public ReadyCheck(JunkScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        BaseActivity activity = JunkScanFragment.getHostActivity(fragment);
        // A null host means the screen has detached, so the finish runnable is dropped rather than
        // posted.
        if (activity != null) {
            activity.runOnUiThread(new JunkScanFinishRunnable(fragment));
        }
    }
}
