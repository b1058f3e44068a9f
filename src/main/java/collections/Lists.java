/*
 * lastIndex returns size minus one, so -1 for an empty list.
 */
package collections;

import java.util.List;

public final class Lists {

    public static int lastIndex(List<?> list) {
        return list.size() - 1;
    }
}
