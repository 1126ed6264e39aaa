// Stand-in for the support library's action mode callback.
package actionmode;

import android.view.Menu;
import android.view.MenuItem;

public interface ModeCallback {
    boolean onActionItemClicked(Mode mode, MenuItem item);

    boolean onCreateActionMode(Mode mode, Menu menu);

    boolean onPrepareActionMode(Mode mode, Menu menu);

    void onDestroyActionMode(Mode mode);
}
