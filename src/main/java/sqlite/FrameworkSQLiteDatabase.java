/*
 * Forwards schema SQL to an Android SQLiteDatabase, turning each query argument into a string for
 * rawQuery.
 */
package sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

// SupportSQLiteDatabase over Android's SQLiteDatabase.
public class FrameworkSQLiteDatabase implements SupportSQLiteDatabase {
    public final SQLiteDatabase db;

    public FrameworkSQLiteDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    @Override
    public Cursor query(String sql, Object... args) {
        // With no arguments the array is empty and rawQuery binds nothing.
        String[] values = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            // String.valueOf turns a null argument into the text "null", not an SQL NULL.
            values[i] = String.valueOf(args[i]);
        }
        return db.rawQuery(sql, values);
    }
}
