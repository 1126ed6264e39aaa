// Stand-in for the support library's action menu view: its item click listener and its menu callback.
package androidx.appcompat.widget;

import menu.MenuCallback;

public class ActionMenuView {
    public OnMenuItemClickListener onMenuItemClickListener;
    public MenuCallback menuCallback;

    /** The action menu view's item click listener, which a toolbar sets. */
    public interface OnMenuItemClickListener {
    }
}
