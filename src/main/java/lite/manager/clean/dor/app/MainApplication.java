/*
 * At process start the app publishes itself as BaseApplication.instance, creates the shared
 * DatabaseManager only if none exists, and registers system receivers. It then prepares
 * example2.db and then example1.db on a background thread.
 */
package lite.manager.clean.dor.app;

import android.app.Application;

import mango.ad.plugin.base.BaseApplication;

import adkit.mediation.core.threads.executor.BackgroundExecutor;
import appkit.app.common.core.storage.database.DatabaseManager;
import app.mivobex.portofino.receiver.SystemReceivers;

public class MainApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        BaseApplication.instance = this;
        Application application = BaseApplication.instance;
        if (DatabaseManager.instance == null) {
            DatabaseManager.instance = new DatabaseManager(application);
        }
        SystemReceivers.register(application);
        // The manager is read into a local, so the background task uses this instance even if the
        // static field changes later.
        DatabaseManager helper = DatabaseManager.instance;
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (helper != null) {
                    helper.prepareDatabase("example2.db");
                    helper.prepareDatabase("example1.db");
                }
            }
        });
    }

}
