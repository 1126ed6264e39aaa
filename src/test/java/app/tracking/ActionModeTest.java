/*
 * Robolectric tests that drive WindowDelegate, ActionModeCallbackWrapper and TaggedAdapter's menu
 * kinds the way the support library would. Callbacks are recorded into one shared event list whose
 * order is checked. Posted popup shows, fades and hover delays run only when a test advances the
 * main looper through runFor or runOneTask. setUp builds a fresh activity and a mode view with one
 * child, so a test can see destroy remove it.
 */
package app.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import actionmode.Mode;
import actionmode.ModeCallback;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import menu.CascadingPopup;
import menu.MenuCallback;
import menu.MenuInfo;
import menu.MenuTree;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.fakes.RoboSubMenu;

/** The action mode's callbacks and fades, and the menu callbacks, as the support library calls them. */
@RunWith(RobolectricTestRunner.class)
public class ActionModeTest {
    /**
     * Shared log written by the mode callback, the delegate callback and the sub-decor's insets
     * request, so one list shows their relative order.
     */
    private final List<String> events = new ArrayList<>();
    private final Mode mode = new Mode();
    private Activity activity;
    private ActionBarContextView modeView;
    private View subDecor;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        modeView = new ActionBarContextView(activity);
        modeView.addView(new TextView(activity));
        // requestApplyInsets is overridden to log "insets", so the tests can see when the wrapper
        // asks for new insets.
        subDecor = new View(activity) {
            @Override
            public void requestApplyInsets() {
                events.add("insets");
            }
        };
    }

    private WindowDelegate delegate(PopupWindow popup) {
        WindowDelegate delegate = new WindowDelegate(activity.getWindow(), subDecor, modeView, popup);
        // The delegate's finish callback logs "finished".
        delegate.callback = () -> events.add("finished");
        return delegate;
    }

    /**
     * Every boolean callback logs its name and returns answer, so a test can check that the
     * wrapper passes the result through.
     */
    private ModeCallback callback(boolean answer) {
        return new ModeCallback() {
            public boolean onActionItemClicked(Mode m, MenuItem item) {
                events.add("clicked");
                return answer;
            }

            public boolean onCreateActionMode(Mode m, Menu menu) {
                events.add("created");
                return answer;
            }

            public boolean onPrepareActionMode(Mode m, Menu menu) {
                events.add("prepared");
                return answer;
            }

            public void onDestroyActionMode(Mode m) {
                events.add("destroyed");
            }
        };
    }

    /**
     * Advances the main looper's clock by millis, running each task and animation frame that falls
     * due within it.
     */
    private static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void wrapperForwardsAndFadesThePopupOutOnDestroy() {
        PopupWindow popup = new PopupWindow(modeView, 200, 50);
        WindowDelegate delegate = delegate(popup);
        ActionModeCallbackWrapper wrapper = new ActionModeCallbackWrapper(delegate, callback(true));
        assertTrue(wrapper.onCreateActionMode(mode, null));
        assertTrue(wrapper.onActionItemClicked(mode, new RoboMenuItem()));
        assertTrue(wrapper.onPrepareActionMode(mode, null));
        assertFalse(new ActionModeCallbackWrapper(delegate, callback(false)).onCreateActionMode(mode, null));
        // "insets" comes before "prepared", so the wrapper asks for insets before forwarding the
        // prepare call. The last "created" comes from the second wrapper, whose false result is
        // returned unchanged.
        assertEquals(List.of("created", "clicked", "insets", "prepared", "created"), events);

        delegate.showActionMode(mode);
        // The show is posted to the decor view, so the popup appears only after the looper runs.
        runFor(500);
        assertTrue(popup.isShowing());
        events.clear();
        wrapper.onDestroyActionMode(mode);
        // On destroy the wrapped callback runs first, then the delegate callback, then the insets
        // request. The mode is cleared and a fade-out starts at once.
        assertEquals(List.of("destroyed", "finished", "insets"), events);
        assertNull(delegate.actionMode);
        assertNotNull(delegate.fadeAnimation);
        runFor(500);
        // After the fade-out the view is gone, the popup dismissed, the child added in setUp
        // removed and the fade field cleared.
        assertEquals(View.GONE, modeView.getVisibility());
        assertFalse(popup.isShowing());
        assertEquals(0, modeView.getChildCount());
        assertNull(delegate.fadeAnimation);
    }

    @Test
    public void destroyCancelsAPendingPopupShow() {
        PopupWindow popup = new PopupWindow(modeView, 200, 50);
        WindowDelegate delegate = delegate(popup);
        delegate.showActionMode(mode);
        // Destroy runs before the looper reaches the posted show, and the popup still isn't
        // showing after it runs.
        new ActionModeCallbackWrapper(delegate, callback(true)).onDestroyActionMode(mode);
        runFor(500);
        assertFalse(popup.isShowing());
    }

    @Test
    public void popupShowFadesTheModeViewIn() {
        PopupWindow popup = new PopupWindow(modeView, 200, 50);
        WindowDelegate delegate = delegate(popup);
        // Starting invisible proves that the popup path itself makes the view visible.
        modeView.setVisibility(View.INVISIBLE);
        delegate.showActionMode(mode);
        runFor(500);
        assertTrue(popup.isShowing());
        assertEquals(View.VISIBLE, modeView.getVisibility());
        assertEquals(1f, modeView.getAlpha(), 0);
        // The fade's end listener clears the field once alpha reaches 1.
        assertNull(delegate.fadeAnimation);
    }

    @Test
    public void inPlaceFadeShowsTheViewAndEndsEarlyOnRequest() {
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(modeView, new FrameLayout.LayoutParams(200, 50));
        // With no popup the delegate fades the view in place, so the mode is set before anything
        // runs on the looper.
        WindowDelegate delegate = delegate(null);
        modeView.setVisibility(View.GONE);
        delegate.showActionMode(mode);
        assertSame(mode, delegate.actionMode);
        // Four looper tasks leave the fade partway, with alpha strictly between 0 and 1.
        for (int frame = 0; frame < 4; frame++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(View.VISIBLE, modeView.getVisibility());
        assertTrue(modeView.getAlpha() > 0 && modeView.getAlpha() < 1);
        // Ending early cancels the fade; the view is left at full alpha and the field cleared.
        delegate.endFadeAnimation();
        assertEquals(1f, modeView.getAlpha(), 0);
        assertNull(delegate.fadeAnimation);
    }

    @Test
    public void menuItemGoesToMenuProvidersThenTheItemClickListener() {
        ActionMenuView menuView = new ActionMenuView();
        // Kind 1 wraps an ActionMenuView; with no item click listener on it, the item is not
        // handled.
        TaggedAdapter adapter = new TaggedAdapter(menuView, 1);
        assertFalse(adapter.onMenuItemSelected(new MenuTree(), new RoboMenuItem()));

        Toolbar toolbar = new Toolbar();
        menuView.onMenuItemClickListener = new ToolbarClickListener(toolbar);
        // A ToolbarClickListener whose toolbar has no item click listener still reports the item
        // as unhandled.
        assertFalse(adapter.onMenuItemSelected(new MenuTree(), new RoboMenuItem()));
        toolbar.onMenuItemClickListener = () -> events.add("listener");
        assertTrue(adapter.onMenuItemSelected(new MenuTree(), new RoboMenuItem()));
        toolbar.menuHost.menuProviders.add(() -> false);
        toolbar.menuHost.menuProviders.add(() -> events.add("provider"));
        // Trace: the call above logs "listener". Here the first provider returns false and the
        // second logs "provider" and claims the item, so the toolbar listener is not reached
        // again.
        assertTrue(adapter.onMenuItemSelected(new MenuTree(), new RoboMenuItem()));
        assertEquals(List.of("listener", "provider"), events);
    }

    @Test
    public void menuOpenedReachesTheMenuViewsCallback() {
        ActionMenuView menuView = new ActionMenuView();
        TaggedAdapter adapter = new TaggedAdapter(menuView, 1);
        MenuTree menu = new MenuTree();
        // With no menu callback on the view yet, opening does nothing and nothing is recorded.
        adapter.onMenuOpened(menu);
        List<MenuTree> opened = new ArrayList<>();
        menuView.menuCallback = new MenuCallback() {
            public boolean onMenuItemSelected(MenuTree m, MenuItem item) {
                return false;
            }

            public void onMenuOpened(MenuTree m) {
                opened.add(m);
            }
        };
        adapter.onMenuOpened(menu);
        // Only the second opening, made after the callback was set, reaches it.
        assertEquals(List.of(menu), opened);
    }

    @Test
    public void hoverRunsAfter200MillisUnlessCancelled() {
        CascadingPopup popup = new CascadingPopup();
        MenuTree first = new MenuTree();
        MenuTree second = new MenuTree();
        popup.showingMenus.add(new MenuInfo(first));
        popup.showingMenus.add(new MenuInfo(second));
        // Kind 2 wraps a cascading popup with two showing menus; the first is the one hovered.
        TaggedAdapter adapter = new TaggedAdapter(popup, 2);
        RoboMenuItem item = new RoboMenuItem();
        item.setSubMenu(new RoboSubMenu());

        adapter.onItemHoverEnter(first, item);
        // Leaving before the delay cancels the pending action, so 300 ms later the second menu is
        // still open.
        adapter.onItemHoverExit(first, item);
        runFor(300);
        assertTrue(second.open);

        // Entering a menu that is not among the showing menus has no effect the later checks can
        // see.
        adapter.onItemHoverEnter(new MenuTree(), item);
        adapter.onItemHoverEnter(first, item);
        runFor(150);
        // At 150 ms the 200 ms delay from entering the first menu has not yet passed.
        assertTrue(second.open);
        runFor(100);
        // By 250 ms it has: the menu after the hovered one is closed and dropped from the list,
        // and the item is performed on the hovered menu.
        assertFalse(second.open);
        assertEquals(1, popup.showingMenus.size());
        assertSame(item, first.performedItem);
    }
}
