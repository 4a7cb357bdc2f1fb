/*
 * Each database ships as an asset of the same name. prepareDatabase copies it once into the app's
 * database path, and open always calls it first, so callers need not prepare anything themselves.
 */
package appkit.app.common.core.storage.database;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies the databases bundled in the assets to the app's database folder. */
public class DatabaseManager {
    public static DatabaseManager instance;

    private final Application application;

    public DatabaseManager(Application application) {
        this.application = application;
    }

    /** Copies the asset of that name to the database path, unless it is there already or no such asset ships. */
    public synchronized void prepareDatabase(String name) {
        File target = application.getDatabasePath(name);
        // Any existing file at the target counts as finished, which is why a partial copy must
        // never land there.
        if (target.exists()) {
            return;
        }
        target.getParentFile().mkdirs();
        // The bytes go to a .part file that is renamed only after the whole asset is copied, so an
        // interrupted copy never leaves a half-written database that the exists check would
        // accept.
        File part = new File(target.getPath() + ".part");
        try (InputStream in = application.getAssets().open(name);
             OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // After a failed or missing asset nothing is left behind, so the next call tries
            // again.
            part.delete();
            return;
        }
        part.renameTo(target);
    }

    /** Opens the prepared copy for reading, preparing it first should the start not have yet. */
    public SQLiteDatabase open(String name) {
        prepareDatabase(name);
        return SQLiteDatabase.openDatabase(application.getDatabasePath(name).getPath(), null,
                SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    }
}
