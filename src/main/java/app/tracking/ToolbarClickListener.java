package app.tracking;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.p_2;

/**
 * The action menu view's presenter for a toolbar, whose menu providers and item click listener
 * handle the menu's items.
 */
public final class ToolbarClickListener implements p_2 {
    public final Toolbar toolbar;

    public ToolbarClickListener(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
