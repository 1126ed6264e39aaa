// Stand-in for the support library's view helpers, handing on to the framework's views.
package views;

import android.view.View;

public final class ViewHelper {
    private ViewHelper() {
    }

    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }

    public static ViewAnimator animate(View view) {
        return new ViewAnimator(view.animate());
    }
}
