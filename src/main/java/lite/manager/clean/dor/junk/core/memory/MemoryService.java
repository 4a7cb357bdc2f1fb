package lite.manager.clean.dor.junk.core.memory;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.cleaner.sdk.core.engine.module.memory.MemoryServiceImpl;

public class MemoryService extends Service {

    /**
     * Every bind returns the one MemoryServiceImpl; the intent is not inspected.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return MemoryServiceImpl.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
