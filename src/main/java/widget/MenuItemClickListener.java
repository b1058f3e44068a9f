package widget;

/** Listener for clicks on an action menu view's items. */
public interface MenuItemClickListener {
}
