package cleaner.memory.boost.scan.core.client.remote.scanner;

import cleaner.memory.boost.scan.core.client.remote.ScanCallbacks;
import cleaner.memory.boost.scan.core.task.MemoryScanListener;

public class StartedTask implements Runnable {
    public final ScanCallbacks.ProgressListener listener;

    public StartedTask(MemoryScanManager manager, ScanCallbacks.ProgressListener listener) {
        this.listener = listener;
    }

    /**
     * Throws ClassCastException unless the listener is a MemoryScanListener.
     */
    public void run() {
        ((MemoryScanListener) this.listener).onStarted();
    }
}
