/*
 * Splits a list into copied chunks of a given size.
 */
package support;

import java.util.ArrayList;
import java.util.List;

public class ListUtil {

    public static List partition(int size, List list) {
        List<List> parts = new ArrayList<>();
        for (int i = 0; i < list.size(); i += size) {
            // With size 2, [a, b, c] gives [[a, b], [c]]; the last chunk may be shorter.
            parts.add(new ArrayList(list.subList(i, Math.min(i + size, list.size()))));
        }
        return parts;
    }
}
