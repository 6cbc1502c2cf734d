/*
 * Opens an SQLite database for either analytics or the player's cache index. kind picks which, and
 * only kind 0 creates a table of its own.
 */
package app.analytics2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.media3.database.DatabaseProvider;

/**
 * One SQLite helper for two stores: kind 0 is the analytics store (its session table __sd), kind 1
 * the player's cache index (media3 makes its own tables there).
 */
public final class DatabaseHelper extends SQLiteOpenHelper implements DatabaseProvider {
    /**
     * HelperHolder reads this when it builds the analytics helper, so it must be set first.
     */
    public static Context context;
    public final int kind;

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, int kind) {
        super(context, name, factory, version);
        this.kind = kind;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (kind == 0) {
            // IF NOT EXISTS keeps the statement harmless when the table is already there.
            db.execSQL("CREATE TABLE IF NOT EXISTS __sd (id INTEGER PRIMARY KEY AUTOINCREMENT, __ii TEXT, __f INTEGER)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
