package lite.manager.clean.dor.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appkit.app.common.core.storage.database.DatabaseManager;
import mango.ad.plugin.base.BaseApplication;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startSetsTheSharedStatics() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(MainApplication.class, app.getClass());
        assertSame(app, BaseApplication.instance);
        assertSame(app, BaseApplication.application);
        assertSame(app, BaseApplication.context);
        assertSame(app, BaseApplication.appContext);
        assertNotNull(DatabaseManager.instance);
    }

    @Test
    public void preparingADatabaseThatDoesNotShipLeavesNoFile() {
        Application app = RuntimeEnvironment.getApplication();
        new DatabaseManager(app).prepareDatabase("missing.db");
        assertFalse(app.getDatabasePath("missing.db").exists());
    }
}
