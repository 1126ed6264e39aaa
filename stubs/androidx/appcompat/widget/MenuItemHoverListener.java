// Stand-in for the support library's menu item hover listener.
package androidx.appcompat.widget;

import android.view.MenuItem;

import menu.MenuTree;

public interface MenuItemHoverListener {
    void onItemHoverEnter(MenuTree menu, MenuItem item);

    void onItemHoverExit(MenuTree menu, MenuItem item);
}
