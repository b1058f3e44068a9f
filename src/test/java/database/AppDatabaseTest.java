/*
 * Opens the app database through AppDatabase and checks that it has its eight tables and three
 * unique indexes and that ProxyHelper.validateSchema accepts it. It then alters schemas on purpose
 * and checks that the expected/found message names the table that differs, and that the app
 * refuses to open a stored database that does not match. Last, it checks how addMigrations groups
 * migrations by start and end version.
 */
package database;

import static org.junit.Assert.*;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import org.robolectric.RuntimeEnvironment;
import app.database.ProxyHelper;
import com.fongmi.android.tv.db.AppDatabase;
import java.util.LinkedHashMap;
import java.util.TreeMap;
import migration.Migration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import sqlite.FrameworkSQLiteDatabase;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    @Test
    public void newDatabase() {
        SQLiteDatabase db = AppDatabase.get().getWritableDatabase();
        assertEquals(8, DatabaseUtils.longForQuery(db, "SELECT count(*) FROM sqlite_master WHERE name IN ('Keep','Site','Live','Track','Config','Device','History','Download')", null));
        // sqlite_master keeps each index's creating SQL, so this counts the indexes declared
        // unique.
        assertEquals(3, DatabaseUtils.longForQuery(db, "SELECT count(*) FROM sqlite_master WHERE sql LIKE 'CREATE UNIQUE INDEX%'", null));
        assertTrue(ProxyHelper.validateSchema(new FrameworkSQLiteDatabase(db)).isValid);
    }

    /**
     * Builds the expected tables in an in-memory database, runs the given statements on it, and
     * returns the validator's message.
     */
    private static String broken(String... sql) {
        FrameworkSQLiteDatabase db = new FrameworkSQLiteDatabase(SQLiteDatabase.create(null));
        ProxyHelper.createTables(db);
        for (String s : sql) db.execSQL(s);
        return ProxyHelper.validateSchema(db).expectedFoundMessage;
    }

    @Test
    public void mismatch() {
        // Both Live and a Config index are changed, but the message starts with Live. Its expected
        // side lists the pass column that the rebuilt Live lacks.
        String m = broken("DROP TABLE Live", "CREATE TABLE Live (name TEXT NOT NULL, boot INTEGER NOT NULL, PRIMARY KEY(name))", "DROP INDEX index_Config_url_type");
        assertTrue(m, m.startsWith("Live(") && m.contains("Expected:") && m.contains("name='pass'") && m.contains("Found:"));
        m = broken("DROP TABLE Site", "CREATE TABLE Site (`key` TEXT NOT NULL, searchable INTEGER NOT NULL, changeable INTEGER, PRIMARY KEY(`key`))");
        assertTrue(m, m.startsWith("Site("));
        // A missing index alone is enough to fail Config.
        assertTrue(broken("DROP INDEX index_Config_url_type").startsWith("Config("));
        // the app refuses a database that does not match
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Writes a tv.db at the app's database path, with version 1 and a one-column Keep table,
        // before AppDatabase opens it. The open must then throw an IllegalStateException naming
        // Keep.
        SQLiteDatabase bad = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("tv.db"), null);
        bad.execSQL("CREATE TABLE Keep (`key` TEXT)");
        bad.setVersion(1);
        bad.close();
        try {
            AppDatabase.get().getWritableDatabase();
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().contains("Keep("));
        }
    }

    @Test
    public void migrations() {
        ProxyHelper helper = new ProxyHelper(0);
        Migration replaced = new Migration(1, 2) {}, m13 = new Migration(1, 3) {}, m12 = new Migration(1, 2) {}, m23 = new Migration(2, 3) {};
        // m12 and replaced both cover 1 to 2; m12 is added later and is the one kept.
        helper.addMigrations(m13, replaced, m23, m12);
        // target maps each start version to a TreeMap keyed by end version. That is why start 1
        // lists [2, 3] in order even though m13 was added first.
        LinkedHashMap byStart = (LinkedHashMap) helper.target;
        TreeMap one = (TreeMap) byStart.get(1);
        assertEquals("[2, 3]", one.keySet().toString());
        assertSame(m12, one.get(2));
        assertSame(m23, ((TreeMap) byStart.get(2)).get(3));
    }
}
