/*
 * Mutable selection state: an item list and a current item, reachable directly or through
 * accessors.
 */
package app.state;

import java.util.ArrayList;
import java.util.List;

public class SelectionState {

    public final List<Object> items = new ArrayList<>();
    public Object current;

    public List<Object> items() {
        return items;
    }

    public Object current() {
        return current;
    }
}
