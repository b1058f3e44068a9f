/*
 * Listener contract for menu state changes and for deciding which menus to skip.
 */
package menu;

public interface MenuListener {
    void onStateChanged(MenuModel menu, boolean state);

    boolean shouldSkip(MenuModel menu);
}
