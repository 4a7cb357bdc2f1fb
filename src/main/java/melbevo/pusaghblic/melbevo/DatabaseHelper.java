/*
 * Opens a SQLite database file named by DATABASE_NAME at schema version 1 with the default cursor
 * factory. onCreate and onUpgrade are empty, so no tables are ever created or migrated.
 */
package melbevo.pusaghblic.melbevo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "com.im_9.0.2.db";
    
    public DatabaseHelper(final Context context) {
        super(context, DATABASE_NAME, null, 1);
    }
    
    @Override
    public final void onCreate(final SQLiteDatabase sqLiteDatabase) {
    }
    
    @Override
    public final void onUpgrade(final SQLiteDatabase sqLiteDatabase, final int oldVersion, final int newVersion) {
    }
}
