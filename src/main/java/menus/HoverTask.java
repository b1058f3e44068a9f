package menus;

import app.database.ProxyHelper;

/** The delayed action of hovering over an item: the submenu shown after the hovered menu is closed. */
public class HoverTask implements Runnable {
    public final ProxyHelper owner;
    public final PopupInfo next;
    public final MenuItemModel item;
    public final MenuModel menu;

    public HoverTask(ProxyHelper owner, PopupInfo next, MenuItemModel item, MenuModel menu) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (next != null) {
            next.menu.close(false);
        }
    }
}
