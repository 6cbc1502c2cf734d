/*
 * get stores the application context once and opens the shared holder with it; query is a thin
 * wrapper over SQLiteDatabase.query.
 */
package app.store;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.core.MultiTypeHolder;

/**
 * The analytics store: keeps the application context for the shared database
 * (MultiTypeHolder kind 7) and reads its tables.
 */
public final class SessionStore {
    public static Context appContext;

    public static void get(Context context) {
        // Only the first non-null context counts; later calls, and calls with null, do nothing.
        if (appContext == null && context != null) {
            // The application context lives as long as the process, so keeping it in a static
            // field holds no activity.
            appContext = context.getApplicationContext();
            MultiTypeHolder.getInstance(appContext);
        }
    }

    public static Cursor query(String table, SQLiteDatabase database, String[] columns, String selection, String[] args) {
        // Passes no grouping, no group filter and no ordering; the caller must close the returned
        // cursor.
        return database.query(table, columns, selection, args, null, null, null);
    }
}
