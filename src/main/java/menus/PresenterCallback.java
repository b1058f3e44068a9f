/*
 * Callback that is told when a menu closes and asked whether to open a submenu.
 */
package menus;

public interface PresenterCallback {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuModel subMenu);
}
