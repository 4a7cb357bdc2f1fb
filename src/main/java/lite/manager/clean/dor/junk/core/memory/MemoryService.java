package lite.manager.clean.dor.junk.core.memory;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cleaner.app.module.impl.memory.service.binder.MemoryBinderProvider;

public class MemoryService extends Service {

    /**
     * Every bind returns whatever binder the provider hands out; the intent is not inspected.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return MemoryBinderProvider.getBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
