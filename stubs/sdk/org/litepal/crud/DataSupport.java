// Stand-in for DataSupport of the library LitePal 1.x (org.litepal.crud), written for this project (not
// the library's code): the base class of the app's entity beans, with the save and the static
// find/update/delete calls the app makes, on Android's SQLite. Conditions are LitePal's: the first
// string is the where clause with ? placeholders, the following strings are their values, which are
// bound as SQL parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.List;

public class DataSupport {

    private static final String TAG = "DataSupport";

    /** The row id once saved or loaded, else 0. */
    long baseObjId;

    /**
     * Inserts the object as a new row, or updates its row when it was saved or loaded before.
     * Returns false when the database refuses the write.
     */
    public synchronized boolean save() {
        try {
            Class<?> modelClass = getClass();
            SQLiteDatabase db = Tables.open(modelClass);
            ContentValues values = Tables.values(this);
            String table = Tables.name(modelClass);
            if (baseObjId > 0 && values.size() > 0
                    && db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
                return true;
            }
            long id = db.insertOrThrow(table, "id", values);
            baseObjId = id;
            Tables.setId(Tables.idField(modelClass), this, id);
            return true;
        } catch (SQLException e) {
            Log.e(TAG, "save failed", e);
            return false;
        }
    }

    /** All rows of the class's table, or only those with the given ids. */
    public static synchronized <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids == null || ids.length == 0) {
            return Tables.query(modelClass, null, null);
        }
        StringBuilder where = new StringBuilder("id IN (");
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            where.append(i == 0 ? "?" : ", ?");
            args[i] = String.valueOf(ids[i]);
        }
        return Tables.query(modelClass, where.append(')').toString(), args);
    }

    /** Deletes the rows matching the conditions (all rows without conditions); returns how many. */
    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = Tables.open(modelClass);
        return db.delete(Tables.name(modelClass), Tables.whereClause(conditions), Tables.whereArgs(conditions));
    }

    /** Writes the values into the rows matching the conditions; returns how many rows changed. */
    public static synchronized int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        SQLiteDatabase db = Tables.open(modelClass);
        return db.update(Tables.name(modelClass), values, Tables.whereClause(conditions), Tables.whereArgs(conditions));
    }

    public static synchronized ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }
}
