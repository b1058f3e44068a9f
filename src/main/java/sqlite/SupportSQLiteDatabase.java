package sqlite;

import android.database.Cursor;

// The database the schema code runs on.
public interface SupportSQLiteDatabase {
    void execSQL(String sql);

    Cursor query(String sql, Object... args);
}
