/*
 * Tells one ScanCallback that the service scan has begun; ScanServiceConnection posts it to that
 * listener's Handler.
 */
package cleaner.memory.boost.scan.core.client.remote.scanner;

import app.cleaner.sdk.core.engine.module.memory.MemoryServiceManager;

public class StartedTask implements Runnable {
    public final MemoryServiceManager.ScanCallback listener;

    public StartedTask(MemoryScanManager manager, MemoryServiceManager.ScanCallback listener) {
        this.listener = listener;
    }

    public void run() {
        this.listener.onStarted();
    }
}
