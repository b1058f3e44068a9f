/*
 * Describes one table column and derives its SQLite type affinity from the declared type, so
 * columns from the expected schema and from the database compare by affinity rather than by exact
 * type text.
 */
package schema;

import java.util.Locale;
import java.util.Objects;

// One table column as declared or as read from the database.
public class Column {
    public final int primaryKeyPosition;
    public final String name;
    public final String type;
    public final String defaultValue;
    public final boolean notNull;
    // 1 from the expected schema, 2 from the database
    public final int createdFrom;
    public final String affinity;

    public Column(int primaryKeyPosition, String name, String type, String defaultValue, boolean notNull, int createdFrom) {
        this.primaryKeyPosition = primaryKeyPosition;
        this.name = name;
        this.type = type;
        this.defaultValue = defaultValue;
        this.notNull = notNull;
        this.createdFrom = createdFrom;
        this.affinity = affinity(type);
    }

    // SQLite's type affinity rules.
    static String affinity(String type) {
        // A null type is treated as empty, which yields BLOB.
        String t = type == null ? "" : type.toUpperCase(Locale.US);
        // The checks run in SQLite's order, so "INT" wins first: "FLOATING POINT" contains "INT"
        // in "POINT" and becomes INTEGER.
        if (t.contains("INT")) return "INTEGER";
        if (t.contains("CHAR") || t.contains("CLOB") || t.contains("TEXT")) return "TEXT";
        if (t.isEmpty() || t.contains("BLOB")) return "BLOB";
        if (t.contains("REAL") || t.contains("FLOA") || t.contains("DOUB")) return "REAL";
        // Anything left, such as "DECIMAL" or "BOOLEAN", becomes NUMERIC.
        return "NUMERIC";
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Column)) return false;
        Column c = (Column) o;
        // Type text, defaultValue and createdFrom are left out, so a "VARCHAR(10)" column equals a
        // "TEXT" column with the same name, key position and nullability.
        return primaryKeyPosition == c.primaryKeyPosition && notNull == c.notNull && name.equals(c.name) && affinity.equals(c.affinity);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, affinity, notNull, primaryKeyPosition);
    }

    @Override
    public String toString() {
        return "Column{name='" + name + "', type='" + type + "', affinity='" + affinity + "', notNull=" + notNull
                + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
    }
}
