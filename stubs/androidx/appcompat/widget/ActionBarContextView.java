// Stand-in for the support library's action mode bar: a frame whose killMode drops its contents.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ActionBarContextView extends FrameLayout {
    public ActionBarContextView(Context context) {
        super(context);
    }

    public void killMode() {
        removeAllViews();
    }
}
