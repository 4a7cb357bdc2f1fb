/*
 * Background task that hands one entry and the force flag to ProcessKiller. A null or empty array
 * yields null, a null first entry is returned without calling the killer, and any entries after
 * the first are ignored.
 */
package app.mivobex.mivobex.mivobex.harbour.common.scan.task;

import androidx.annotation.NonNull;

import app.cleaner.sdk.core.engine.module.task.BackgroundTask;
import boost.app.core.engine.memory.process.info.kill.ProcessKiller;
import cleaner.memory.boost.scan.core.client.remote.RunningAppInfo;

/**
 * Runs the cleaner on the first given entry and returns that entry
 */
public class CleanTask extends BackgroundTask<RunningAppInfo, Void, RunningAppInfo> {

    public final boolean force;

    public CleanTask(boolean force, @NonNull BackgroundTask.Listener<Void, RunningAppInfo> callback) {
        super(callback);
        this.force = force;
    }

    @Override
    public RunningAppInfo doInBackground(RunningAppInfo[] apps) {
        if (apps == null || apps.length == 0) return null;
        RunningAppInfo app = apps[0];
        if (app != null) {
            ProcessKiller.killProcesses(app, force);
        }
        return app;
    }
}
