// Stand-in for the support library's action menu view: its presenter and its menu callback.
package androidx.appcompat.widget;

import menu.MenuCallback;

public class ActionMenuView {
    public p_2 R;
    public MenuCallback M;
}
