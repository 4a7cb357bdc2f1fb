/*
 * Walks the running apps from the query, drops those whose importance is above service level, sums
 * the memory of each kept app's processes and reports each one as it is found. The whole list is
 * returned at the end; cancelling the task stops the walk early.
 */
package app.cleaner.core.junk.engine.scanner.size.task;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import java.util.ArrayList;
import java.util.List;

import app.cleaner.sdk.core.engine.module.task.BackgroundTask;
import cleaner.memory.boost.scan.core.client.remote.RunningAppInfo;
import mango.ad.plugin.base.BaseApplication;
import melbevo.pusaghblic.melbevo.AppConfig;

/**
 * Lists the running apps that sit idle in the background (a service or cached process, nothing
 * the user sees) with the memory their processes take, publishing each.
 */
public class SizeScanTask extends BackgroundTask<Void, RunningAppInfo, List<RunningAppInfo>> {

    public SizeScanTask(BackgroundTask.Listener<RunningAppInfo, List<RunningAppInfo>> listener) {
        super(listener);
    }

    @Override
    public List<RunningAppInfo> doInBackground(Void[] params) {
        ActivityManager activityManager = (ActivityManager) BaseApplication.context.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppInfo> idle = new ArrayList<>();
        // The query's extra arguments pass through unchanged, and an empty result gives an empty
        // list.
        for (RunningAppInfo app : AppConfig.query(RunningAppInfo.class, null, false, false, false, false)) {
            // The check runs per app, so a cancel stops the walk before the next app and returns
            // what was gathered so far.
            if (!isRunning()) {
                break;
            }
            // A larger importance value means less important; anything more important than a
            // service, such as a foreground or visible app, is skipped.
            if (app.importance < ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE) {
                continue;
            }
            // PSS comes in kilobytes; a platform that gives none leaves the size at 0.
            Debug.MemoryInfo[] infos = activityManager.getProcessMemoryInfo(app.getPids());
            long pss = 0L;
            if (infos != null) {
                for (Debug.MemoryInfo info : infos) {
                    pss += info.getTotalPss();
                }
            }
            // Kilobytes are turned into bytes, so a PSS of 2048 KB is stored as 2,097,152.
            app.setMemorySize(pss * 1024L);
            idle.add(app);
            // Each app is published as it is kept, and it also stays in the returned list.
            publishProgress(app);
        }
        return idle;
    }
}
