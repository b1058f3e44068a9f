package widget;

import java.util.concurrent.CopyOnWriteArrayList;

/** A toolbar's menu-item click listener; the toolbar's menu host holds its menu providers. */
public class ToolbarMenuClickListener implements MenuItemClickListener {
    public final Toolbar toolbar;

    public ToolbarMenuClickListener(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public static class Toolbar {
        public final MenuHostHelper mMenuHostHelper = new MenuHostHelper();
    }

    public static class MenuHostHelper {
        public final CopyOnWriteArrayList<Object> mMenuProviders = new CopyOnWriteArrayList<>();
    }
}
