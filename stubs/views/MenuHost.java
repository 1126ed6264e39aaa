// Stand-in for the menu host that keeps a toolbar's menu providers.
package views;

import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHost {
    public final CopyOnWriteArrayList<MenuItemHandler> menuProviders = new CopyOnWriteArrayList<>();
}
