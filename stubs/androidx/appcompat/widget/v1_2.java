// Stand-in for the support library's menu item hover listener.
package androidx.appcompat.widget;

import android.view.MenuItem;

import menu.MenuTree;

public interface v1_2 {
    void h(MenuTree menu, MenuItem item);

    void l(MenuTree menu, MenuItem item);
}
