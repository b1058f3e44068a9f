/*
 * Column count for a style: 1 for a list style, 5 for any other style or null.
 */
package grids;

import com.fongmi.android.tv.bean.Style;

public class GridColumns {

    public static int forStyle(Style style) {
        return style != null && style.isList() ? 1 : 5;
    }
}
