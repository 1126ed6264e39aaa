// Stand-in for the support library's view property animator, handing on to the framework's.
package views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;

import anim.AnimationCallbacks;

public class ViewAnimator {
    public final ViewPropertyAnimator animator;

    public ViewAnimator(ViewPropertyAnimator animator) {
        this.animator = animator;
    }

    public ViewAnimator alpha(float value) {
        animator.alpha(value);
        return this;
    }

    public void cancel() {
        animator.cancel();
    }

    public void setListener(AnimationCallbacks callbacks) {
        // Unlike the support library's listener, cancels aren't forwarded; a canceled animation
        // reaches the callbacks only through onEnd.
        animator.setListener(callbacks == null ? null : new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                callbacks.onStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                callbacks.onEnd();
            }
        });
    }
}
