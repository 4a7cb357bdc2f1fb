/*
 * Linked by IMemoryService's registerCallback to a client token, so binderDied runs when that
 * process dies.
 */
package app.cleaner.sdk.core.engine.module.memory;

import android.os.IBinder;

public class DeathWatcher implements IBinder.DeathRecipient {

    public DeathWatcher(MemoryServiceImpl impl) {
    }

    @Override
    public void binderDied()    {
    }
}
