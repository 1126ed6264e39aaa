/*
 * Robolectric tests for MainActivity, a calculator that splits one total stake across up to ten
 * rows of odds so that every priced row returns the same amount. Before each test, start builds a
 * new activity through its whole lifecycle, so no field text carries over between tests. The tests
 * set field text, fire Done actions, move focus, click reset buttons and move the runners seek
 * bar, then read the stake and return shown on each row. Rows are reached by resource name plus
 * row number, so a test can loop over rows 1 to 10.
 */
package com.theengineer.dutchingbetslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

import app.listeners.RequestCallback;
import ads.LoadError;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        // setup() runs create, start, postCreate, resume and visible, so the listeners wired in
        // onCreate and the first ad load have already run when a test begins.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private View view(String name) {
        // getIdentifier returns 0 when no id resource has that name.
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    private String text(String name) {
        return ((TextView) view(name)).getText().toString();
    }

    /** Focuses the field (Robolectric's activity reports only the focus it is told of), types the text and presses Done. */
    private void done(EditText field, String text) {
        field.requestFocus();
        shadowOf(activity).setCurrentFocus(field);
        field.setText(text);
        // This calls the field's editor action listener the same way the keyboard's Done key does.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private void assertRow(int row, String stake, String win) {
        assertEquals(stake, text("betAmount" + row));
        assertEquals(win, text("winAmount" + row));
    }

    @Test
    public void startShowsEveryRowAndLoadsTheAd() {
        assertEquals("10", activity.riders.getText().toString());
        // Rows 1 to 3 are not checked because only rows 4 to 10 are ever hidden by the runners
        // bar.
        for (int row = 4; row <= 10; row++) {
            assertEquals(View.VISIBLE, view("row" + row).getVisibility());
            assertEquals(View.VISIBLE, view("icon" + row).getVisibility());
        }
        assertEquals("0", activity.betLeft1.getText().toString());
        assertEquals("0.00", activity.winAmount10.getText().toString());
        assertNotNull(activity.interstitialAd);
        // The stub InterstitialAd.load writes this message, and index 0 requires the ad request to
        // be the first message logged under the Ads tag.
        assertEquals("Interstitial requested with test devices [B3EEABB8EE11C2BE770B684D95219ECB]",
                ShadowLog.getLogsForTag("Ads").get(0).msg);
    }

    @Test
    public void totalStakeDoneFormatsHidesKeyboardAndSplits() {
        // Setting odds directly does not refresh the rows; the later Done on the stake field does.
        activity.decimalBet1.setText("2.0");
        activity.decimalBet2.setText("4.0");
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        activity.totalBet.requestFocus();
        keyboard.showSoftInput(activity.totalBet, 0);
        done(activity.totalBet, "100");
        assertEquals("100.00", activity.totalBet.getText().toString());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        assertFalse(activity.totalBet.hasFocus());
        // Odds 2 and 4 give 1/2 + 1/4 = 0.75, so row 1 gets 100 × 0.5 / 0.75 = 66.67 and row 2
        // gets 33.33, and each returns 133.33.
        assertRow(1, "66.67", "133.33");
        assertRow(2, "33.33", "133.33");
        assertRow(3, "0.00", "0.00");

        activity.decimalBet1.setText("3.0");
        done(activity.totalBet, "ten");
        assertEquals("0.00", activity.totalBet.getText().toString());
        // The odds on row 1 are now 3, but the row still shows 66.67, so a stake that does not
        // parse resets the field and leaves the rows as they were.
        assertRow(1, "66.67", "133.33");

        Locale locale = Locale.getDefault();
        // German uses a comma as its decimal separator; the stake is still expected to show a
        // point, and the finally block puts the default locale back so later tests are unaffected.
        Locale.setDefault(Locale.GERMANY);
        try {
            done(activity.totalBet, "60");
            assertEquals("60.00", activity.totalBet.getText().toString());
        } finally {
            Locale.setDefault(locale);
        }
        activity.updateResults();
        // Odds 3 and 4 give 1/3 + 1/4 = 0.5833, so the return is 60 / 0.5833 = 102.86 and row 1's
        // stake is 102.86 / 3 = 34.29.
        assertRow(1, "34.29", "102.86");
    }

    @Test
    public void decimalOddsDoneWritesTheFractionAndRefreshes() {
        done(activity.totalBet, "50");
        done(activity.decimalBet1, "2.5");
        // The profit part of 2.5 is 1.5, which is 3/2, so the fraction reads 3 to 2.
        assertEquals("3", activity.betLeft1.getText().toString());
        assertEquals("2", activity.betRight1.getText().toString());
        assertRow(1, "50.00", "125.00");

        done(activity.decimalBet10, "1.2");
        assertEquals("1", activity.betLeft10.getText().toString());
        assertEquals("5", activity.betRight10.getText().toString());
        // The weights are 1/2.5 = 0.4 and 1/1.2 = 0.8333, which sum to 1.2333, so the return is 50
        // / 1.2333 = 40.54; row 10 stakes 40.54 / 1.2 = 33.78 and row 1 stakes 40.54 / 2.5 =
        // 16.22.
        assertRow(10, "33.78", "40.54");
        assertRow(1, "16.22", "40.54");

        done(activity.decimalBet4, "odds");
        assertEquals("0.0", activity.decimalBet4.getText().toString());
        // Odds of exactly 1 have no profit and so no fraction; like unparseable text, they reset
        // the field to 0.0 and the numerator to 0.
        done(activity.decimalBet4, "1");
        assertEquals("0.0", activity.decimalBet4.getText().toString());
        assertEquals("0", activity.betLeft4.getText().toString());
    }

    @Test
    public void fractionalOddsDoneWritesTheDecimalAndRefreshes() {
        done(activity.totalBet, "35");
        activity.betLeft5.setText("5");
        done(activity.betRight5, "2");
        // The fraction 5/2 plus 1 gives decimal odds of 3.5, and as the only priced row it takes
        // the whole 35 stake and returns 122.50.
        assertEquals("3.5", activity.decimalBet5.getText().toString());
        assertRow(5, "35.00", "122.50");

        activity.betRight9.setText("1");
        done(activity.betLeft9, "1");
        assertEquals("2.0", activity.decimalBet9.getText().toString());
        assertRow(5, "12.73", "44.55");
        // With weights 1/3.5 + 1/2 = 0.7857, the return is 35 / 0.7857 = 44.55; row 5 stakes 12.73
        // and row 9 stakes 22.27.
        assertRow(9, "22.27", "44.55");

        activity.decimalBet2.setText("7.0");
        done(activity.betLeft2, "");
        assertEquals("7.0", activity.decimalBet2.getText().toString());
        // An empty numerator leaves the decimal and the rows untouched; row 2 shows 0.00 because
        // the rows were last computed before its odds were set directly.
        assertRow(2, "0.00", "0.00");

        activity.betLeft3.setText("");
        done(activity.betRight3, "4");
        // When Done comes from the denominator field, an empty numerator counts as 0, so the
        // decimal becomes 0/4 + 1 = 1.0.
        assertEquals("1.0", activity.decimalBet3.getText().toString());
    }

    @Test
    public void rowTenRightFieldClearsOnFocusAndComputesOnLeaving() {
        activity.betLeft10.setText("6");
        activity.betRight10.setText("9");
        activity.betRight10.requestFocus();
        assertEquals("", activity.betRight10.getText().toString());
        activity.betRight10.setText("4");
        activity.betLeft10.requestFocus();
        // Leaving the field with a numerator of 6 and a denominator of 4 gives 6/4 + 1 = 2.5.
        assertEquals("2.5", activity.decimalBet10.getText().toString());

        activity.betRight10.requestFocus();
        activity.betLeft1.requestFocus();
        // Leaving row 10's denominator field while it is empty is expected to write 0 into it.
        assertEquals("0", activity.betRight10.getText().toString());
    }

    @Test
    public void totalStakeFocusClearsTheField() {
        activity.totalBet.setText("12.00");
        activity.totalBet.requestFocus();
        assertEquals("", activity.totalBet.getText().toString());
        activity.betLeft1.requestFocus();
        // The stake field also clears when it gains focus, but unlike row 10's denominator it
        // stays empty when focus leaves.
        assertEquals("", activity.totalBet.getText().toString());
    }

    @Test
    public void updateResultsGivesEveryRowWithOddsTheSameReturn() {
        activity.totalBet.setText("120");
        activity.decimalBet3.setText("2");
        activity.decimalBet6.setText("3");
        activity.decimalBet8.setText("6");
        activity.decimalBet9.setText("not odds");
        // The weights 1/2 + 1/3 + 1/6 sum to exactly 1, so the return equals the 120 stake and the
        // stakes are 60, 40 and 20.
        activity.updateResults();
        assertRow(3, "60.00", "120.00");
        assertRow(6, "40.00", "120.00");
        assertRow(8, "20.00", "120.00");
        assertRow(9, "0.00", "0.00");
        assertRow(1, "0.00", "0.00");

        // An empty stake sets every row to zero.
        activity.totalBet.setText("");
        activity.updateResults();
        assertRow(3, "0.00", "0.00");
    }

    @Test
    public void toFractionGivesLowestTermsAsDoublesOrTheLiteralNoFraction() {
        assertEquals("3.0:2.0", activity.toFraction(2.5));
        assertEquals("1.0:5.0", activity.toFraction(1.2));
        assertEquals("2.0:1.0", activity.toFraction(3.0));
        // The fraction is built from the decimal minus 1 and printed as doubles in lowest terms,
        // so 4.33 gives 3.33, which is 333/100.
        assertEquals("333.0:100.0", activity.toFraction(4.33));
        // assertSame checks for the very same String instance, so when there is no fraction the
        // method must return the "0:0" literal itself rather than build a new string.
        assertSame("0:0", activity.toFraction(1.0));
        assertSame("0:0", activity.toFraction(0.5));
        assertSame("0:0", activity.toFraction(Math.PI));
    }

    @Test
    public void resetClearsTheRowAndRefreshes() {
        activity.totalBet.setText("100");
        activity.decimalBet7.setText("2");
        activity.decimalBet8.setText("2");
        activity.betLeft8.setText("1");
        activity.betRight8.setText("1");
        activity.updateResults();
        assertRow(7, "50.00", "100.00");
        // Rows 7 and 8 each start at odds 2 and a stake of 50. After the reset, row 7 is the only
        // priced row, so it takes the full 100 and returns 200.
        view("reset8").performClick();
        assertEquals("0", activity.betLeft8.getText().toString());
        assertEquals("0", activity.betRight8.getText().toString());
        assertEquals("0.00", activity.decimalBet8.getText().toString());
        assertRow(8, "0.00", "0.00");
        assertRow(7, "100.00", "200.00");
    }

    @Test
    public void runnersHideRowsAndClearTheRowJustHidden() {
        SeekBar runners = (SeekBar) view("runners");
        activity.totalBet.setText("100");
        activity.decimalBet10.setText("2");
        activity.decimalBet9.setText("2");
        activity.decimalBet4.setText("2");
        activity.updateResults();
        // setProgress calls the bar's change listener. Going from 10 to 9 hides row 10 and sets
        // its odds to 0.00, leaving rows 9 and 4 at odds 2 with 50 each.
        runners.setProgress(9);
        assertEquals("9", activity.riders.getText().toString());
        assertEquals(View.GONE, view("row10").getVisibility());
        assertEquals(View.GONE, view("icon10").getVisibility());
        assertEquals(View.VISIBLE, view("row9").getVisibility());
        assertEquals("0.00", activity.decimalBet10.getText().toString());
        assertRow(9, "50.00", "100.00");

        // Jumping from 9 to 3 hides rows 4 to 10, but only row 4, the last one hidden, has its
        // odds cleared, and it is cleared to "0" rather than "0.00"; row 9 keeps its 2.
        runners.setProgress(3);
        for (int row = 4; row <= 10; row++) {
            assertEquals(View.GONE, view("row" + row).getVisibility());
        }
        assertEquals("0", activity.decimalBet4.getText().toString());
        assertEquals("2", activity.decimalBet9.getText().toString());

        runners.setProgress(10);
        assertEquals(View.VISIBLE, view("row10").getVisibility());
    }

    @Test
    public void interstitialShowsOnDoneAndFocusWhileLoaded() {
        assertNotNull(activity.interstitialAd);
        done(activity.totalBet, "10");
        done(activity.decimalBet3, "2");
        activity.betRight10.requestFocus();
        // The stake field's focus gained and lost, two Done actions and row 10's focus.
        assertEquals(5, activity.interstitialAd.shownCount);

        // A failed load reported through RequestCallback is expected to drop the activity's ad,
        // and the next Done must still format the stake when there is no ad to show.
        new RequestCallback(activity).onFailedToLoad(new LoadError());
        assertNull(activity.interstitialAd);
        done(activity.totalBet, "10");
        assertEquals("10.00", activity.totalBet.getText().toString());
    }

    @Test
    public void keysPassThroughRowTenLeftField() {
        activity.betLeft10.requestFocus();
        activity.betLeft10.setText("");
        // Sending both the key down and the key up checks that row 10's key listener passes digits
        // through to the field's own input handling.
        activity.betLeft10.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_7));
        activity.betLeft10.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_7));
        assertEquals("7", activity.betLeft10.getText().toString());
    }
}
