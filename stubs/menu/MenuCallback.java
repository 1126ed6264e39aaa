// Stand-in for the support library's menu builder callback.
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemSelected(MenuTree menu, MenuItem item);

    void onMenuOpened(MenuTree menu);
}
