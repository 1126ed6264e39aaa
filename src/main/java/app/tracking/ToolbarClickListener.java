package app.tracking;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

/**
 * The action menu view's item click listener for a toolbar, whose menu providers and own item
 * click listener handle the menu's items.
 */
public final class ToolbarClickListener implements ActionMenuView.OnMenuItemClickListener {
    public final Toolbar toolbar;

    public ToolbarClickListener(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
