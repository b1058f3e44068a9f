package schema;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import sqlite.SupportSQLiteDatabase;

// A table's columns, foreign keys and indices, as expected or as read from the database.
public class TableInfo {
    public final String name;
    public final Map columns;
    public final Set foreignKeys;
    public final Set indices;

    public TableInfo(String name, Map columns, Set foreignKeys, Set indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    private static String str(Cursor c, String column) {
        return c.getString(c.getColumnIndexOrThrow(column));
    }

    private static int num(Cursor c, String column) {
        return c.getInt(c.getColumnIndexOrThrow(column));
    }

    public static TableInfo read(SupportSQLiteDatabase db, String tableName) {
        Map<String, Column> columns = new HashMap<>();
        // The table name is placed between backticks in the SQL text rather than passed as a bound
        // argument.
        try (Cursor c = db.query("PRAGMA table_info(`" + tableName + "`)")) {
            while (c.moveToNext()) {
                String name = str(c, "name");
                // pk is the column's 1-based position in the primary key, 0 when it is not part of
                // it; 2 marks the column as read from the database.
                columns.put(name, new Column(num(c, "pk"), name, str(c, "type"), str(c, "dflt_value"), num(c, "notnull") != 0, 2));
            }
        }
        // one entry per foreign key column: "table(from->to)"
        Set<String> foreignKeys = new HashSet<>();
        try (Cursor c = db.query("PRAGMA foreign_key_list(`" + tableName + "`)")) {
            while (c.moveToNext()) {
                // A composite foreign key yields one string per column pair, so a two-column key
                // adds two entries.
                foreignKeys.add(str(c, "table") + "(" + str(c, "from") + "->" + str(c, "to") + ")");
            }
        }
        // only indices made by CREATE INDEX (origin "c")
        Set<Index> indices = new HashSet<>();
        try (Cursor c = db.query("PRAGMA index_list(`" + tableName + "`)")) {
            while (c.moveToNext()) {
                if (!"c".equals(str(c, "origin"))) continue;
                String indexName = str(c, "name");
                List<String> cols = new ArrayList<>();
                List<String> orders = new ArrayList<>();
                try (Cursor i = db.query("PRAGMA index_xinfo(`" + indexName + "`)")) {
                    while (i.moveToNext()) {
                        // Rows with key 0 are auxiliary columns such as the rowid, which
                        // index_xinfo also lists; only key columns are kept.
                        if (num(i, "key") == 0) continue;
                        cols.add(str(i, "name"));
                        orders.add(num(i, "desc") != 0 ? "DESC" : "ASC");
                    }
                }
                // The unique flag comes from the outer index_list row, which stays current while
                // the inner cursor runs.
                indices.add(new Index(indexName, num(c, "unique") != 0, cols, orders));
            }
        }
        return new TableInfo(tableName, columns, foreignKeys, indices);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TableInfo)) return false;
        TableInfo t = (TableInfo) o;
        // indices goes through Objects.equals, so a null set on either side compares without
        // throwing.
        return name.equals(t.name) && columns.equals(t.columns) && foreignKeys.equals(t.foreignKeys) && Objects.equals(indices, t.indices);
    }

    @Override
    public int hashCode() {
        // The hash leaves out indices, which equals still compares, so equal objects keep equal
        // hashes.
        return Objects.hash(name, columns, foreignKeys);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices=" + indices + "}";
    }
}
