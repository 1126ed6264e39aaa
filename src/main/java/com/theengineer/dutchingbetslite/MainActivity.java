/*
 * Runs the single screen of a stake-splitting calculator. onCreate looks up ten numbered rows of
 * fields by id names built at run time. It wires the editor, focus, key and reset listeners, hands
 * the icons and rows numbered 4 to 10 to a seek bar listener, and starts an interstitial ad load.
 * updateResults reads each row's decimal odds and the total stake, then writes each row's stake
 * and return. toFraction converts decimal odds back to a numerator:denominator string. Every view
 * field stays null until onCreate has run.
 */
package com.theengineer.dutchingbetslite;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import adrequest.RequestParams;
import ads.InterstitialAd;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.listeners.RequestCallback;
import app.listeners.ResetClickListener;
import app.listeners.StakeSeekBarListener;
import app.listeners.ViewHelper;
import app.tracking.TaggedAdapter;

/**
 * The one screen: a total stake split over up to ten bets so that each returns the same.
 */
public class MainActivity extends Activity {
    public EditText totalBet;
    /**
     * Per-row fields: suffix n matches the layout id suffix n. onCreate assigns them from arrays,
     * and updateResults rebuilds arrays from them in row order.
     */
    public EditText decimalBet1, decimalBet2, decimalBet3, decimalBet4, decimalBet5, decimalBet6, decimalBet7, decimalBet8, decimalBet9, decimalBet10;
    public EditText betLeft1, betLeft2, betLeft3, betLeft4, betLeft5, betLeft6, betLeft7, betLeft8, betLeft9, betLeft10;
    public EditText betRight1, betRight2, betRight3, betRight4, betRight5, betRight6, betRight7, betRight8, betRight9, betRight10;
    public TextView betAmount1, betAmount2, betAmount3, betAmount4, betAmount5, betAmount6, betAmount7, betAmount8, betAmount9, betAmount10;
    public TextView winAmount1, winAmount2, winAmount3, winAmount4, winAmount5, winAmount6, winAmount7, winAmount8, winAmount9, winAmount10;
    public TextView riders;
    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        totalBet = findViewById(R.id.totalBet);
        riders = findViewById(R.id.riders);
        // Index row holds the view whose id ends in row + 1.
        EditText[] decimals = new EditText[10], lefts = new EditText[10], rights = new EditText[10];
        TextView[] amounts = new TextView[10], wins = new TextView[10];
        for (int row = 0; row < 10; row++) {
            decimals[row] = find("decimalBet", row);
            lefts[row] = find("betLeft", row);
            rights[row] = find("betRight", row);
            amounts[row] = find("betAmount", row);
            wins[row] = find("winAmount", row);
            find("reset", row).setOnClickListener(new ResetClickListener(this, row));
            // Editor action ids follow a fixed scheme: 0 for the total, 1 to 10 for the decimal
            // fields, then pairs from 11 for the left and right fields. For example, row 0 gets 11
            // and 12, and row 8 gets 27 and 28.
            ViewHelper.configureEditorActionListener(this, 1 + row, decimals[row]);
            // Row 10's left and right fields get no editor action id here. Instead, the right one
            // gets focus listener 1 and the left one key listener 0 below.
            if (row < 9) {
                ViewHelper.configureEditorActionListener(this, 11 + 2 * row, lefts[row]);
                ViewHelper.configureEditorActionListener(this, 12 + 2 * row, rights[row]);
            }
        }
        // These copies must follow the lookups, since updateResults reads only the numbered
        // fields.
        decimalBet1 = decimals[0]; decimalBet2 = decimals[1]; decimalBet3 = decimals[2]; decimalBet4 = decimals[3]; decimalBet5 = decimals[4];
        decimalBet6 = decimals[5]; decimalBet7 = decimals[6]; decimalBet8 = decimals[7]; decimalBet9 = decimals[8]; decimalBet10 = decimals[9];
        betLeft1 = lefts[0]; betLeft2 = lefts[1]; betLeft3 = lefts[2]; betLeft4 = lefts[3]; betLeft5 = lefts[4];
        betLeft6 = lefts[5]; betLeft7 = lefts[6]; betLeft8 = lefts[7]; betLeft9 = lefts[8]; betLeft10 = lefts[9];
        betRight1 = rights[0]; betRight2 = rights[1]; betRight3 = rights[2]; betRight4 = rights[3]; betRight5 = rights[4];
        betRight6 = rights[5]; betRight7 = rights[6]; betRight8 = rights[7]; betRight9 = rights[8]; betRight10 = rights[9];
        betAmount1 = amounts[0]; betAmount2 = amounts[1]; betAmount3 = amounts[2]; betAmount4 = amounts[3]; betAmount5 = amounts[4];
        betAmount6 = amounts[5]; betAmount7 = amounts[6]; betAmount8 = amounts[7]; betAmount9 = amounts[8]; betAmount10 = amounts[9];
        winAmount1 = wins[0]; winAmount2 = wins[1]; winAmount3 = wins[2]; winAmount4 = wins[3]; winAmount5 = wins[4];
        winAmount6 = wins[5]; winAmount7 = wins[6]; winAmount8 = wins[7]; winAmount9 = wins[8]; winAmount10 = wins[9];
        ViewHelper.configureEditorActionListener(this, 0, totalBet);
        ViewHelper.registerFocusListener(this, 0, totalBet);
        ViewHelper.registerFocusListener(this, 1, betRight10);
        ViewHelper.setupKeyListener(0, betLeft10);
        ImageView[] icons = new ImageView[7];
        ConstraintLayout[] rows = new ConstraintLayout[7];
        for (int row = 0; row < 7; row++) {
            // find adds 1 to the row, so row 0 here looks up icon4 and row4, and row 6 looks up
            // icon10 and row10.
            icons[row] = find("icon", row + 3);
            rows[row] = find("row", row + 3);
        }
        SeekBar runners = findViewById(R.id.runners);
        StakeSeekBarListener runnersListener = new StakeSeekBarListener(this, icons[0], icons[1], icons[2], icons[3], icons[4], icons[5], icons[6],
                rows[0], rows[1], rows[2], rows[3], rows[4], rows[5], rows[6]);
        runners.setOnSeekBarChangeListener(runnersListener);
        // Calls the listener once with the seek bar's starting progress and fromUser false, so its
        // setup runs before the user touches the bar.
        runnersListener.onProgressChanged(runners, runners.getProgress(), false);
        // TaggedAdapter of kind 8 builds ad request params as its target, which the load call
        // takes. RequestCallback is given this activity for the result.
        TaggedAdapter request = new TaggedAdapter(8);
        InterstitialAd.load(this, (RequestParams) request.target, new RequestCallback(this));
    }

    /** The view whose id is the name followed by the row number, row 0 being bet row 1. */
    private <T extends View> T find(String name, int row) {
        // getIdentifier resolves the name at run time; for example, find("betAmount", 9) looks up
        // betAmount10.
        return findViewById(getResources().getIdentifier(name + (row + 1), "id", getPackageName()));
    }

    /**
     * Splits the total stake over the rows that have decimal odds in proportion to 1 / odds, so
     * that every such row returns the same. Rows without odds get zero.
     */
    public void updateResults() {
        TextView[] decimals = {decimalBet1, decimalBet2, decimalBet3, decimalBet4, decimalBet5, decimalBet6, decimalBet7, decimalBet8, decimalBet9, decimalBet10};
        TextView[] amounts = {betAmount1, betAmount2, betAmount3, betAmount4, betAmount5, betAmount6, betAmount7, betAmount8, betAmount9, betAmount10};
        TextView[] wins = {winAmount1, winAmount2, winAmount3, winAmount4, winAmount5, winAmount6, winAmount7, winAmount8, winAmount9, winAmount10};
        double[] odds = new double[10];
        // Sum of 1 / odds over rows with positive odds; rows with empty, non-numeric or
        // non-positive odds are left out.
        double inverseSum = 0;
        for (int row = 0; row < 10; row++) {
            odds[row] = parse(decimals[row]);
            if (odds[row] > 0) {
                inverseSum += 1 / odds[row];
            }
        }
        double total = parse(totalBet);
        for (int row = 0; row < 10; row++) {
            // Worked example: total 100 with odds 2 and 4 gives inverseSum 0.75 and stakes 66.67
            // and 33.33, and both rows return 133.33. The odds check also means inverseSum is
            // never divided by while it is 0.
            double stake = odds[row] > 0 ? total / odds[row] / inverseSum : 0;
            amounts[row].setText(String.format("%.2f", stake));
            // A row without odds shows 0.00 for both, since its stake is 0.
            wins[row].setText(String.format("%.2f", stake * odds[row]));
        }
    }

    /** The field's number, or 0 where the text is not one. */
    private static double parse(TextView textView) {
        try {
            // Empty or non-numeric text throws NumberFormatException and reads as 0.
            return Double.parseDouble(textView.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The fractional odds of decimal odds, numerator and denominator in lowest terms, each written
     * as a double ("3.0:2.0" for 2.5), or "0:0" where the odds have no such fraction.
     */
    public String toFraction(double decimal) {
        // Tries denominators 1 to 1000 in order, so the first match has the smallest denominator
        // and is in lowest terms. For 2.5, value is 1.5: denominator 1 rounds to numerator 2,
        // which misses, and denominator 2 gives 3, which hits.
        double value = decimal - 1;
        for (double denominator = 1; denominator <= 1000; denominator++) {
            double numerator = Math.rint(value * denominator);
            // The numerator must be positive, so decimal odds of 1 or less fall through to "0:0",
            // as do values that need a denominator above 1000.
            if (numerator > 0 && Math.abs(numerator / denominator - value) < 1e-9) {
                return numerator + ":" + denominator;
            }
        }
        return "0:0";
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // Does nothing when no view has focus, since hiding needs the focused view's window token.
        if (view != null) {
            InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
            keyboard.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
