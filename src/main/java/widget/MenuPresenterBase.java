package widget;

import menus.MenuModel;
import menus.PresenterCallback;

/** A menu presenter: the menu it presents and the callback it reports to. */
public class MenuPresenterBase {
    public final MenuModel menu;
    public final PresenterCallback callback;

    public MenuPresenterBase(MenuModel menu, PresenterCallback callback) {
        this.menu = menu;
        this.callback = callback;
    }
}
