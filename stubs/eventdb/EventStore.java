// Stand-in for a renamed analytics SDK internal (its SQLite event store, in the shared analytics DB); members used by the first commit, and by the analytics core's stand-ins.
package eventdb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.core.MultiTypeHolder;

import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONObject;

/** Records in __et: a type, an id, the JSON and the time stored. Sessions in __sd: id __ii, end time __f (0 while open). */
public final class EventStore {
    private static EventStore instance;
    private static Context context;

    public static synchronized EventStore getInstance(Context c) {
        if (context == null && c != null) {
            context = c.getApplicationContext();
        }
        if (instance == null) {
            instance = new EventStore();
        }
        return instance;
    }

    private static synchronized <T> T inDatabase(Function<SQLiteDatabase, T> work) {
        MultiTypeHolder holder = MultiTypeHolder.getInstance(context);
        try {
            SQLiteDatabase db = holder.openDatabase();
            db.execSQL("CREATE TABLE IF NOT EXISTS __et (__t INTEGER, __ii TEXT, __s TEXT, __ts INTEGER, PRIMARY KEY (__t, __ii))");
            return work.apply(db);
        } finally {
            holder.closeDatabase();
        }
    }

    public static void put(int type, String id, String json) {
        ContentValues values = new ContentValues();
        values.put("__t", type);
        values.put("__ii", id);
        values.put("__s", json);
        values.put("__ts", System.currentTimeMillis());
        inDatabase(db -> db.insertWithOnConflict("__et", null, values, SQLiteDatabase.CONFLICT_REPLACE));
    }

    public static void update(int type, String id, String json) {
        ContentValues values = new ContentValues();
        values.put("__s", json);
        inDatabase(db -> db.update("__et", values, "__t=? AND __ii=?", new String[]{String.valueOf(type), id}));
    }

    /** The records of a type stored up to a time, oldest first. */
    public static JSONArray list(int type, long until) {
        return inDatabase(db -> {
            JSONArray records = new JSONArray();
            try (Cursor cursor = db.query("__et", new String[]{"__s"}, "__t=? AND __ts<=?",
                    new String[]{String.valueOf(type), String.valueOf(until)}, null, null, "__ts")) {
                while (cursor.moveToNext()) {
                    records.put(new JSONObject(cursor.getString(0)));
                }
            } catch (Exception ignored) {
            }
            return records;
        });
    }

    public static void delete(int type, long until) {
        inDatabase(db -> db.delete("__et", "__t=? AND __ts<=?", new String[]{String.valueOf(type), String.valueOf(until)}));
    }

    /** The end time of a session, 0 while it is open, -1 when it is unknown. */
    public static long sessionEnd(String id) {
        return inDatabase(db -> {
            try (Cursor cursor = db.query("__sd", new String[]{"__f"}, "__ii=?", new String[]{id}, null, null, null)) {
                return cursor.moveToFirst() ? cursor.getLong(0) : -1L;
            }
        });
    }

    public static void putSession(String id, long end) {
        ContentValues values = new ContentValues();
        values.put("__ii", id);
        values.put("__f", end);
        inDatabase(db -> db.update("__sd", values, "__ii=?", new String[]{id}) > 0 ? 0L : db.insert("__sd", null, values));
    }

    /** Empties both tables. */
    public static void clear() {
        inDatabase(db -> db.delete("__et", null, null) + db.delete("__sd", null, null));
    }
}
