// Stand-in for the support library's toolbar: its menu host and its item click listener.
package androidx.appcompat.widget;

import views.MenuHost;

public class Toolbar {
    public final MenuHost menuHost = new MenuHost();
    public OnMenuItemClickListener onMenuItemClickListener;

    /** The toolbar's item click listener. */
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick();
    }
}
