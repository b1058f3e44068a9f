/*
 * Holds one index made by CREATE INDEX: its name, uniqueness, column names and their matching ASC
 * or DESC orders, compared by value.
 */
package schema;

import java.util.List;
import java.util.Objects;

// An index created with CREATE INDEX: its columns in order, each ASC or DESC.
public class Index {
    public final String name;
    public final boolean unique;
    public final List columns;
    /**
     * The entry at index i gives the direction of the column at index i.
     */
    public final List orders;

    public Index(String name, boolean unique, List columns, List orders) {
        this.name = name;
        this.unique = unique;
        this.columns = columns;
        this.orders = orders;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Index)) return false;
        Index i = (Index) o;
        // Columns and orders are compared as lists, so the same columns in another order make a
        // different index.
        return unique == i.unique && name.equals(i.name) && columns.equals(i.columns) && orders.equals(i.orders);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, unique, columns, orders);
    }

    @Override
    public String toString() {
        return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + ", orders=" + orders + "}";
    }
}
