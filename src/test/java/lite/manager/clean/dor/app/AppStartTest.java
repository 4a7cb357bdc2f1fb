/*
 * Checks what starting MainApplication under Robolectric leaves behind. The four BaseApplication
 * statics point at it and a DatabaseManager instance exists. A database that isn't shipped gets no
 * file, and example1.db is copied off the main thread with junk-rule tables that can be queried.
 */
package lite.manager.clean.dor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import appkit.app.common.core.storage.database.DatabaseManager;
import mango.ad.plugin.base.BaseApplication;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startSetsTheSharedStatics() {
        Application app = RuntimeEnvironment.getApplication();
        // The exact class, not a subclass.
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
        // The call must complete without throwing and must create no file, not even an empty one.
        new DatabaseManager(app).prepareDatabase("missing.db");
        assertFalse(app.getDatabasePath("missing.db").exists());
    }

    @Test
    public void startCopiesTheJunkRulesOffTheMainThread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An earlier test's start leaves its manager in the static; this start makes its own.
        DatabaseManager.instance = null;
        // A second onCreate on the running application, so it makes its own manager now that the
        // static is null.
        app.onCreate();
        File db = app.getDatabasePath("example1.db");
        // The main looper is never run here, so only a background thread can make the copy.
        for (int i = 0; i < 1000 && !db.exists(); i++) {
            Thread.sleep(10);
        }
        assertTrue(db.exists());
        // Opened read-only, so the check leaves the copy as it was.
        SQLiteDatabase copy = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // Joins each path to its type row; the row coded logs must have type log, which shows the
        // copy holds the rules and isn't an empty file.
        Cursor cursor = copy.rawQuery("SELECT PATH_TYPE FROM PATH_INFO A JOIN PATH_TYPE_INFO B"
                + " ON A.PATH_TYPE_INFO_ID=B.PATH_TYPE_INFO_ID WHERE A.PATH_CODE=?", new String[]{"logs"});
        assertTrue(cursor.moveToFirst());
        assertEquals("log", cursor.getString(0));
        // Closed so the file handles don't stay open into the next test.
        cursor.close();
        copy.close();
    }
}
