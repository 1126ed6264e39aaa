// Stand-in for the cascading popup's hover action: it closes the menu shown after the hovered one
// and performs the hovered item when it has a sub menu.
package menu;

import android.view.MenuItem;

import app.tracking.TaggedAdapter;

public class HoverRunnable implements Runnable {
    public final TaggedAdapter adapter;
    public final MenuInfo next;
    public final MenuItem item;
    public final MenuTree menu;

    public HoverRunnable(TaggedAdapter adapter, MenuInfo next, MenuItem item, MenuTree menu, int unused) {
        this.adapter = adapter;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (next != null) {
            next.menu.close();
            ((CascadingPopup) adapter.target).showingMenus.remove(next);
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item);
        }
    }
}
