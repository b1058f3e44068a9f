/*
 * Receives hover enter and exit events for an item of a menu.
 */
package widget;

import menus.MenuItemModel;
import menus.MenuModel;

public interface MenuItemHoverListener {
    void onItemHoverEnter(MenuModel menu, MenuItemModel item);

    void onItemHoverExit(MenuModel menu, MenuItemModel item);
}
