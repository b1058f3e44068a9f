/*
 * Callback told the position of a selected item.
 */
package select;

public interface PositionListener {

    void onSelected(int position);
}
