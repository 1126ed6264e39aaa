/*
 * Runnable that WindowDelegate.showActionMode posts when it has a popup. It shows the popup across
 * the top of the mode view, then restarts the fade from alpha 0 to 1.
 */
package app.tracking;

import android.view.Gravity;

import views.ViewHelper;

/**
 * Shows the delegate's action mode popup and fades the mode view in.
 */
public final class ActionModePopupTask implements Runnable {
    public final WindowDelegate delegate;

    public ActionModePopupTask(WindowDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        delegate.actionModePopup.showAtLocation(delegate.actionModeView, Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        // Any earlier fade is ended before alpha is reset, so two animators never drive the same
        // view.
        delegate.endFadeAnimation();
        delegate.actionModeView.setAlpha(0);
        delegate.fadeAnimation = ViewHelper.animate(delegate.actionModeView).alpha(1);
        delegate.fadeAnimation.setListener(new ViewAnimationEnd(this, 0));
    }
}
