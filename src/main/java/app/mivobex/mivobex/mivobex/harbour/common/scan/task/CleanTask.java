package app.mivobex.mivobex.mivobex.harbour.common.scan.task;

import androidx.annotation.NonNull;

import app.cleaner.sdk.core.engine.module.task.BackgroundTask;
import app.mivobex.mivobex.mivobex.harbour.common.scan.AppCacheInfo;
import app.mivobex.mivobex.mivobex.harbour.common.scan.cleaner.CacheCleaner;

/**
 * Runs the cleaner on the first given entry and returns that entry
 */
public class CleanTask extends BackgroundTask<AppCacheInfo, Void, AppCacheInfo> {

    public final boolean force;

    public CleanTask(boolean force, @NonNull BackgroundTask.Listener<Void, AppCacheInfo> callback) {
        super(callback);
        this.force = force;
    }

    @Override
    public AppCacheInfo doInBackground(AppCacheInfo[] apps) {
        // Only the first entry is used. A null or empty array yields null, which listeners count
        // as done without collecting it.
        if (apps == null || apps.length == 0) return null;
        AppCacheInfo app = apps[0];
        if (app != null) {
            CacheCleaner.clean(app, force);
        }
        // A null entry comes back as null without being cleaned.
        return app;
    }
}
