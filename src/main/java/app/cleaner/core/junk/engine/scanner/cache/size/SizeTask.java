package app.cleaner.core.junk.engine.scanner.cache.size;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

import cleaner.memory.boost.scan.core.client.remote.RunningAppInfo;
import app.cleaner.sdk.core.engine.module.task.BackgroundTask;
import mango.ad.plugin.base.BaseApplication;

/**
 * Runs one package size query per execution and returns the same RunningAppInfo it was given, whether
 * or not the query went through.
 */
public class SizeTask extends BackgroundTask<RunningAppInfo, Void, RunningAppInfo> {
    public SizeTask(BackgroundTask.Listener listener) {
        super(listener);
    }

    @Override
    public RunningAppInfo doInBackground(RunningAppInfo... params) {
        RunningAppInfo item;
        // Only the first parameter is used; any extra ones are ignored.
        if (params == null || params.length <= 0) {
            item = null;
        } else {
            item = params[0];
        }
        if (isRunning()) {
            try {
                PackageManager packageManager = BaseApplication.instance.getPackageManager();
                // Hidden API, reached through reflection; blocks until the observer releases the latch
                Method getPackageSizeInfo = packageManager.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
                getPackageSizeInfo.setAccessible(true);
                // A count of one means a single countdown releases the waiting task.
                CountDownLatch latch = new CountDownLatch(1);
                getPackageSizeInfo.invoke(packageManager, item.getPackageName(), new SizeObserver(this, item, latch));
                latch.await();
            } catch (Exception e) {
            }
        }
        // If the lookup throws, the item comes back exactly as it was passed in, because the
        // exception is dropped.
        return item;
    }
}
