/*
 * Shares one reference-counted SQLite connection across the app and wraps common SQL operations on
 * it. getInstance() opens the database on first use and counts each caller. release() takes back
 * one count, and when the count reaches zero it clears the singleton and closes the connection, so
 * each getInstance() must be paired with one release(). Every data method is synchronized on the
 * instance and catches its own exceptions. Instead of throwing, it reports failure as -1, an empty
 * list, or nothing.
 */
package melbevo.pusaghblic.melbevo;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public final class AdDatabase {

    /**
     * Guards the null check and construction in getInstance(), so two threads cannot both build an
     * instance.
     */
    public static final Object instanceLock = new Object();

    /**
     * Guards refCount in both getInstance() and release().
     */
    public static final Object refLock = new Object();

    /**
     * Number of getInstance() calls not yet matched by a release(); zero means no holder remains.
     */
    public static int refCount;

    /**
     * Volatile so the unlocked first read in getInstance() sees a fully built object.
     */
    public static volatile AdDatabase instance;

    /**
     * Stays null if opening failed; each operation then throws inside its try and returns its
     * failure value.
     */
    public SQLiteDatabase db;

    public AdDatabase() {
        SQLiteOpenHelper mOpenHelper = new DatabaseHelper(AppContextHolder.context);
        try {
            // The helper creates or upgrades the file on first open; any error is swallowed and
            // leaves db null.
            db = mOpenHelper.getWritableDatabase();
            instance = this;
        } catch (Exception exception) {
            // NO-OP
        }
    }

    public static synchronized AdDatabase getInstance() {
        synchronized (refLock) {
            // Counted before the instance exists, so even the call that creates it needs a
            // matching release().
            ++refCount;
        }
        AdDatabase database = instance;
        if (null == database) {
            synchronized (instanceLock) {
                // Read again under the lock so an instance built by another thread in the meantime
                // is reused, not replaced.
                database = instance;
                if (null == database) {
                    database = new AdDatabase();
                    instance = database;
                }
            }
        }
        return database;
    }

    public final synchronized void createTable(final String tableName, final String schema) {
        try {
            // The schema is appended right after the name and must start with the column list:
            // "ads" and "(id INTEGER PRIMARY KEY)" give "CREATE TABLE IF NOT EXISTS ads(id INTEGER
            // PRIMARY KEY);".
            final String command = "CREATE TABLE IF NOT EXISTS " + tableName + schema + ";";
            db.execSQL(command);
        } catch (Exception exception) {
            // NO-OP
        }
    }

    public final synchronized int count(final String tableName) {
        try {
            final String command = "SELECT COUNT(*) FROM " + tableName + " ; ";
            Cursor cursor = db.rawQuery(command, null);
            cursor.moveToFirst();
            int count = cursor.getInt(0);
            cursor.close();
            return count;
        } catch (Exception exception) {
            // NO-OP
        }
        // -1 separates a failed query from an empty table, which counts 0.
        return -1;
    }

    public final synchronized int countWhere(final String tableName, final String where, final String[] params) {
        try {
            // The where text may hold ? placeholders, bound in order from params.
            final String command = "SELECT COUNT(*) FROM " + tableName + " WHERE " + where + " ; ";
            Cursor cursor = db.rawQuery(command, params);
            cursor.moveToFirst();
            int count = cursor.getInt(0);
            cursor.close();
            return count;
        } catch (Exception exception) {
            // NO-OP
        }
        return -1;
    }

    public final synchronized List<ContentValues> query(String tableName, String[] columns, String selection, String[] params, String groupBy, String having, String order, String limit) {
        Cursor cursor = null;
        // Returned even on failure, so callers get an empty list rather than null.
        List<ContentValues> rows = (List) new ArrayList<ContentValues>();
        try {
            cursor = db.query(tableName, columns, selection, params, groupBy, having, order, limit);
            if (cursor.moveToFirst()) {
                do {
                    final ContentValues row = new ContentValues();
                    // Copies each column of the current row into a fresh ContentValues keyed by
                    // column name.
                    DatabaseUtils.cursorRowToContentValues(cursor, row);
                    rows.add(row);
                }
                while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception exception) {
            // NO-OP
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return rows;
    }

    public final synchronized long insert(final String tableName, final ContentValues row) {
        try {
            // Conflict algorithm 4 is SQLiteDatabase.CONFLICT_IGNORE: a row that breaks a
            // constraint is skipped and -1 comes back, the same value as an error.
            return db.insertWithOnConflict(tableName, null, row, 4);
        } catch (Exception exception) {
            // NO-OP
        }
        return -1L;
    }

    public final synchronized int update(String tableName, ContentValues rows, String selection, String[] params) {
        try {
            // Returns the number of rows changed, using the same ignore-on-conflict rule as
            // insert.
            return db.updateWithOnConflict(tableName, rows, selection, params, 4);
        } catch (Exception exception) {
            // NO-OP
        }
        return -1;
    }

    public final synchronized void insertOrUpdate(String tableName, ContentValues row, String selection, String[] params) {
        try {
            // Example: inserting a row whose key already exists returns -1, so the same values are
            // written over the rows matched by selection and params.
            if (-1L == insert(tableName, row)) {
                update(tableName, row, selection, params);
            }
        } catch (Exception exception) {
            // NO-OP
        }
    }

    public final synchronized int delete(String tableName, String selection, String[] params) {
        try {
            // Returns the number of deleted rows; a null selection deletes every row.
            return db.delete(tableName, selection, params);
        } catch (Exception exception) {
            // NO-OP
        }
        return -1;
    }

    // Drops one reference taken by getInstance(); the database is closed when none remain.
    public final synchronized void release() {
        try {
            synchronized (refLock) {
                --refCount;
                if (0 == refCount) {
                    // Cleared first, so a database that failed to open is not reused either.
                    instance = null;
                    db.close();
                }
            }
        } catch (Exception exception) {
            // NO-OP
        }
    }
}
