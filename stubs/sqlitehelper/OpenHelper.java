// Stand-in for a renamed androidx.sqlite internal (open helper); members used by the first commit only.
package sqlitehelper;

import android.database.sqlite.SQLiteDatabase;

public interface OpenHelper {
    SQLiteDatabase writableDatabase();
}
