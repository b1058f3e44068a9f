package listing;

import java.util.List;

public class ListItems {

    // The n-th item from the end (1 = the last).
    public static Object pick(List list, int n) {
        return list.get(list.size() - n);
    }
}
