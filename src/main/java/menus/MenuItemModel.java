package menus;

/** An item of a menu. */
public class MenuItemModel {
}
