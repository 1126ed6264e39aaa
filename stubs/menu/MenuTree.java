// Stand-in for the support library's menu builder: whether it is open and the item it last performed.
package menu;

import android.view.MenuItem;

public class MenuTree {
    public boolean open = true;
    public MenuItem performedItem;

    public void close() {
        open = false;
    }

    public void performItemAction(MenuItem item) {
        performedItem = item;
    }
}
