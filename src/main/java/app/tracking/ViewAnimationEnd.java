/*
 * Runs the end of a fade on a WindowDelegate's action mode view, with kind deciding what target
 * is: 0 reaches the delegate through an ActionModePopupTask, 1 is the WindowDelegate itself, and
 * any other kind is an ActionModeCallbackWrapper whose fade-out is finishing. For kinds 0 and 1,
 * onStart makes the view visible and onEnd restores alpha 1. The other kind hides the view,
 * dismisses the popup or updates the parent's insets, then kills the mode. onStart does nothing
 * for that kind.
 */
package app.tracking;

import android.view.View;
import android.widget.PopupWindow;

import anim.AnimationCallbacks;
import views.ViewHelper;

public final class ViewAnimationEnd extends AnimationCallbacks {

    public final int kind;
    public final Object target;


    @Override
    public final void onEnd() {
        // Each branch detaches the listener before nulling fadeAnimation, so the finished animator
        // no longer calls back into this object.
        switch (kind) {
            case 0:
                ((ActionModePopupTask) target).delegate.actionModeView.setAlpha(1);
                ((ActionModePopupTask) target).delegate.fadeAnimation.setListener(null);
                ((ActionModePopupTask) target).delegate.fadeAnimation = null;
                break;
            case 1:
                ((WindowDelegate) target).actionModeView.setAlpha(1);
                ((WindowDelegate) target).fadeAnimation.setListener(null);
                ((WindowDelegate) target).fadeAnimation = null;
                break;
            default:
                ((ActionModeCallbackWrapper) target).popup.actionModeView.setVisibility(View.GONE);

                WindowDelegate popup = ((ActionModeCallbackWrapper) target).popup;
                PopupWindow popupWindow = popup.actionModePopup;

                // With a popup, dismissing it takes the view off screen; without one the view sits
                // in the layout, so its parent is asked to re-apply insets now that the view is
                // GONE.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                } else if (popup.actionModeView.getParent() instanceof View) {
                    ViewHelper.requestApplyInsets((View) ((ActionModeCallbackWrapper) target).popup.actionModeView.getParent());
                }
                ((ActionModeCallbackWrapper) target).popup.actionModeView.killMode();
                ((ActionModeCallbackWrapper) target).popup.fadeAnimation.setListener(null);

                popup = ((ActionModeCallbackWrapper) target).popup;
                popup.fadeAnimation = null;
                ViewHelper.requestApplyInsets(popup.subDecor);
                break;
        }
    }

    public ViewAnimationEnd(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStart() {
        switch (kind) {
            case 0:
                ((ActionModePopupTask) target).delegate.actionModeView.setVisibility(View.VISIBLE);
                break;
            case 1:
                ((WindowDelegate) target).actionModeView.setVisibility(View.VISIBLE);
                // The view becomes visible in place, so its parent re-applies insets to make room
                // for it.
                if (((WindowDelegate) target).actionModeView.getParent() instanceof View) {
                    ViewHelper.requestApplyInsets((View) ((WindowDelegate) target).actionModeView.getParent());
                }
                break;
        }
    }
}
