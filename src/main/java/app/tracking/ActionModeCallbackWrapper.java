/*
 * Wraps a ModeCallback so that an action mode's lifecycle also drives the owning WindowDelegate.
 * Create and item clicks pass straight through. Prepare re-requests insets on the sub-decor before
 * forwarding. Destroy forwards first, then cancels a pending popup show, fades the action mode
 * view out, notifies the delegate's callback and clears the delegate's current mode.
 */
package app.tracking;

import android.view.Menu;
import android.view.MenuItem;

import actionmode.Mode;
import actionmode.ModeCallback;
import views.ViewAnimator;
import views.ViewHelper;

public final class ActionModeCallbackWrapper implements ModeCallback {
    public final WindowDelegate popup;
    /**
     * Not final, unlike popup; every callback method forwards to it, so it must be non-null before
     * the mode calls in.
     */
    public ModeCallback callback;
    public ActionModeCallbackWrapper(WindowDelegate popup, ModeCallback callback) {
        this.popup = popup;
        this.callback = callback;
    }

    @Override
    public final boolean onActionItemClicked(Mode mode, MenuItem item) {
        return callback.onActionItemClicked(mode, item);
    }

    @Override
    public final boolean onCreateActionMode(Mode mode, Menu menu) {
        return callback.onCreateActionMode(mode, menu);
    }

    @Override
    public final boolean onPrepareActionMode(Mode mode, Menu menu) {
        ViewHelper.requestApplyInsets(popup.subDecor);
        return callback.onPrepareActionMode(mode, menu);
    }

    @Override
    public final void onDestroyActionMode(Mode mode) {
        callback.onDestroyActionMode(mode);

        WindowDelegate popup = this.popup;

        // The show runnable is removed from the decor view only when a popup exists, so a pending
        // show cannot run after the mode is destroyed.
        if (popup.actionModePopup != null) {
            popup.window.getDecorView().removeCallbacks(popup.showActionModePopup);
        }
        popup = this.popup;
        // Any running fade is ended, then a fade to alpha 0 is stored in fadeAnimation. Hiding the
        // view, dismissing the popup and killing the mode happen later, in ViewAnimationEnd kind
        // 2, when this fade ends.
        if (popup.actionModeView != null) {
            popup.endFadeAnimation();

            popup = this.popup;
            ViewAnimator fadeOut = ViewHelper.animate(popup.actionModeView);

            fadeOut.alpha(0.0F);
            popup.fadeAnimation = fadeOut;
            this.popup.fadeAnimation.setListener(new ViewAnimationEnd(this, 2));
        }
        DelegateCallback appCallback = this.popup.callback;

        if (appCallback != null) {
            appCallback.onActionModeFinished();
        }
        popup = this.popup;
        // actionMode is cleared only after the delegate callback has run, and insets are requested
        // again for the sub-decor.
        popup.actionMode = null;
        ViewHelper.requestApplyInsets(popup.subDecor);
    }
}
