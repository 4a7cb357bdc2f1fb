/*
 * Implements both the remote ScanCallback and the in-process ScanManager.Callback, so one object
 * can be handed to either scan path.
 */
package cleaner.memory.boost.scan.core.task;

import java.util.List;

import app.cleaner.sdk.core.engine.module.memory.MemoryServiceManager;
import boost.app.core.engine.memory.process.scan.ScanManager;
import cleaner.memory.boost.scan.core.client.remote.RunningAppInfo;

/**
 * A scan listener that keeps the scan in its task: StartedTask, ProgressTask and FinishedTask (and
 * the in-process ScanCallback) fill the task and call these methods, which do nothing more here.
 */
public class MemoryScanListener implements MemoryServiceManager.ScanCallback, ScanManager.Callback {
    /**
     * Created together with the listener, so a new listener always has a task; the field is public
     * and can be replaced.
     */
    public MemoryScanTask task = new MemoryScanTask();

    @Override
    public void onStarted() {
    }

    @Override
    public void onProgress(int index, int total, RunningAppInfo info) {
    }

    @Override
    public void onFinished(List<RunningAppInfo> apps, long totalSize) {
    }

    @Override
    public void onFailed(int code, String message) {
    }
}
