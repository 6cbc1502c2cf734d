// Plain stand-in for a renamed androidx.sqlite internal (connection over an open helper's database).
package sqlitedriver;

import android.database.sqlite.SQLiteDatabase;

import sqlite.DbConnection;

public final class HelperConnection implements DbConnection {
    public HelperConnection(SQLiteDatabase database) {
    }
}
