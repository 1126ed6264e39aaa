/*
 * Consumes no keys: onKey always returns false, so the view handles every key itself, and the
 * constructor ignores its int.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;

public final class IgnoreKeyListener implements View.OnKeyListener {
    public IgnoreKeyListener(int i) {
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        return false;
    }
}
