// Stand-in for the support library's toolbar: its menu host and its item click listener.
package androidx.appcompat.widget;

import views.MenuHost;

public class Toolbar {
    public final MenuHost a0 = new MenuHost();
    public d3_2 c0;
}
