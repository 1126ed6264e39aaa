package app.tracking;

import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import actionmode.Mode;
import androidx.appcompat.widget.ActionBarContextView;
import views.ViewAnimator;
import views.ViewHelper;

/**
 * A window's action mode: the view that shows it, either in a popup or in the window's own
 * layout, and its fade.
 */
public final class WindowDelegate {
    public final Window window;
    public final View subDecor;
    public final ActionBarContextView actionModeView;
    public final PopupWindow actionModePopup;
    public final Runnable showActionModePopup = new ActionModePopupTask(this);
    public ViewAnimator fadeAnimation;
    public DelegateCallback callback;
    public Mode actionMode;

    /** The popup is null where the mode view sits in the window's own layout. */
    public WindowDelegate(Window window, View subDecor, ActionBarContextView actionModeView, PopupWindow actionModePopup) {
        this.window = window;
        this.subDecor = subDecor;
        this.actionModeView = actionModeView;
        this.actionModePopup = actionModePopup;
    }

    /** Shows the mode view: the popup once the decor view is laid out, or a fade in place. */
    public void showActionMode(Mode mode) {
        actionMode = mode;
        if (actionModePopup != null) {
            window.getDecorView().post(showActionModePopup);
            return;
        }
        endFadeAnimation();
        actionModeView.setAlpha(0);
        fadeAnimation = ViewHelper.animate(actionModeView).alpha(1);
        fadeAnimation.setListener(new ViewAnimationEnd(this, 1));
    }

    public void endFadeAnimation() {
        if (fadeAnimation != null) {
            fadeAnimation.cancel();
        }
    }
}
