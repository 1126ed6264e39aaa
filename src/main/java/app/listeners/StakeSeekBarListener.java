/*
 * Keeps the visible bet rows in step with a seek bar. Every progress value is written to the
 * riders field. Values 3 to 10 also show or hide seven icon and row pairs, and values below 10
 * clear the bet set just above the new count before MainActivity.updateResults recomputes.
 * ResetClickListener writes the same activity fields. Only onProgressChanged does any work; the
 * touch callbacks are empty.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.theengineer.dutchingbetslite.MainActivity;
import com.theengineer.dutchingbetslite.R;

/**
 * Holds views only; no previous progress value is kept, so each call acts on the new value alone.
 */
public final class StakeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;
    /**
     * In every branch below, icon1 to icon7 get the same visibility as row1 to row7 of the same
     * number.
     */
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final ImageView icon5;
    public final ImageView icon6;
    public final ImageView icon7;
    /**
     * Row k pairs with bet set k + 3 of MainActivity: hiding row7 at value 9 clears set 10, and
     * hiding row1 at value 3 clears set 4.
     */
    public final ConstraintLayout row1;
    public final ConstraintLayout row2;
    public final ConstraintLayout row3;
    public final ConstraintLayout row4;
    public final ConstraintLayout row5;
    public final ConstraintLayout row6;
    public final ConstraintLayout row7;

    /**
     * Parameter order matters: the first seven views become icon1 to icon7 and the next seven row1
     * to row7, so swapping arguments would hide the wrong rows.
     */
    public StakeSeekBarListener(MainActivity mainActivity, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7) {
        this.activity = mainActivity;
        this.icon1 = imageView;
        this.icon2 = imageView2;
        this.icon3 = imageView3;
        this.icon4 = imageView4;
        this.icon5 = imageView5;
        this.icon6 = imageView6;
        this.icon7 = imageView7;
        this.row1 = constraintLayout;
        this.row2 = constraintLayout2;
        this.row3 = constraintLayout3;
        this.row4 = constraintLayout4;
        this.row5 = constraintLayout5;
        this.row6 = constraintLayout6;
        this.row7 = constraintLayout7;
    }

    // Shows the rows up to the selected count and clears the bet of the row just hidden.
    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        // Runs for every value, including ones outside 3 to 10 that match none of the branches
        // below, and whatever fromUser is, so a programmatic setProgress call triggers it too.
        this.activity.riders.setText(String.valueOf(i));
        // The branches test distinct values, so at most one runs per call; for a value v from 3 to
        // 10, row k is shown exactly when k is at most v - 3, and value 10 clears nothing because
        // every row is shown.
        if (i == 10) {
            this.icon1.setVisibility(View.VISIBLE);
            this.icon2.setVisibility(View.VISIBLE);
            this.icon3.setVisibility(View.VISIBLE);
            this.icon4.setVisibility(View.VISIBLE);
            this.icon5.setVisibility(View.VISIBLE);
            this.icon6.setVisibility(View.VISIBLE);
            this.icon7.setVisibility(View.VISIBLE);
            this.row1.setVisibility(View.VISIBLE);
            this.row2.setVisibility(View.VISIBLE);
            this.row3.setVisibility(View.VISIBLE);
            this.row4.setVisibility(View.VISIBLE);
            this.row5.setVisibility(View.VISIBLE);
            this.row6.setVisibility(View.VISIBLE);
            this.row7.setVisibility(View.VISIBLE);
        }
        // Value 9 shows rows 1 to 6 and clears set 10, the set paired with row7, which has just
        // been hidden.
        if (i == 9) {
            this.icon1.setVisibility(View.VISIBLE);
            this.icon2.setVisibility(View.VISIBLE);
            this.icon3.setVisibility(View.VISIBLE);
            this.icon4.setVisibility(View.VISIBLE);
            this.icon5.setVisibility(View.VISIBLE);
            this.icon6.setVisibility(View.VISIBLE);
            // GONE rather than INVISIBLE, so the hidden icon and row take no layout space.
            this.icon7.setVisibility(View.GONE);
            this.row1.setVisibility(View.VISIBLE);
            this.row2.setVisibility(View.VISIBLE);
            this.row3.setVisibility(View.VISIBLE);
            this.row4.setVisibility(View.VISIBLE);
            this.row5.setVisibility(View.VISIBLE);
            this.row6.setVisibility(View.VISIBLE);
            this.row7.setVisibility(View.GONE);
            // Only set v + 1 is cleared, so a jump of several steps in one callback, say from 10
            // straight to 7, clears set 8 while sets 9 and 10 keep their values behind hidden
            // rows.
            MainActivity mainActivity = this.activity;
            mainActivity.betLeft10.setText(R.string.nought);
            mainActivity.betRight10.setText(R.string.nought);
            mainActivity.decimalBet10.setText(R.string.zero);
            mainActivity.betAmount10.setText(R.string.zero);
            mainActivity.winAmount10.setText(R.string.zero);
            // Called after the five writes so it reads the cleared set.
            mainActivity.updateResults();
        }
        // From here down, the decimal field of the cleared set gets R.string.nought, while the
        // value 9 branch and ResetClickListener write R.string.zero there.
        if (i == 8) {
            this.icon1.setVisibility(View.VISIBLE);
            this.icon2.setVisibility(View.VISIBLE);
            this.icon3.setVisibility(View.VISIBLE);
            this.icon4.setVisibility(View.VISIBLE);
            this.icon5.setVisibility(View.VISIBLE);
            this.icon6.setVisibility(View.GONE);
            this.icon7.setVisibility(View.GONE);
            this.row1.setVisibility(View.VISIBLE);
            this.row2.setVisibility(View.VISIBLE);
            this.row3.setVisibility(View.VISIBLE);
            this.row4.setVisibility(View.VISIBLE);
            this.row5.setVisibility(View.VISIBLE);
            this.row6.setVisibility(View.GONE);
            this.row7.setVisibility(View.GONE);
            MainActivity mainActivity2 = this.activity;
            mainActivity2.betLeft9.setText(R.string.nought);
            mainActivity2.betRight9.setText(R.string.nought);
            mainActivity2.decimalBet9.setText(R.string.nought);
            mainActivity2.betAmount9.setText(R.string.zero);
            mainActivity2.winAmount9.setText(R.string.zero);
            mainActivity2.updateResults();
        }
        // Value 7 shows rows 1 to 4 and clears set 8; each lower branch hides one more row and
        // clears the set one number lower.
        if (i == 7) {
            this.icon1.setVisibility(View.VISIBLE);
            this.icon2.setVisibility(View.VISIBLE);
            this.icon3.setVisibility(View.VISIBLE);
            this.icon4.setVisibility(View.VISIBLE);
            this.icon5.setVisibility(View.GONE);
            this.icon6.setVisibility(View.GONE);
            this.icon7.setVisibility(View.GONE);
            this.row1.setVisibility(View.VISIBLE);
            this.row2.setVisibility(View.VISIBLE);
            this.row3.setVisibility(View.VISIBLE);
            this.row4.setVisibility(View.VISIBLE);
            this.row5.setVisibility(View.GONE);
            this.row6.setVisibility(View.GONE);
            this.row7.setVisibility(View.GONE);
            MainActivity mainActivity3 = this.activity;
            mainActivity3.betLeft8.setText(R.string.nought);
            mainActivity3.betRight8.setText(R.string.nought);
            mainActivity3.decimalBet8.setText(R.string.nought);
            mainActivity3.betAmount8.setText(R.string.zero);
            mainActivity3.winAmount8.setText(R.string.zero);
            mainActivity3.updateResults();
        }
        // Value 6 shows rows 1 to 3 and clears set 7.
        if (i == 6) {
            this.icon1.setVisibility(View.VISIBLE);
            this.icon2.setVisibility(View.VISIBLE);
            this.icon3.setVisibility(View.VISIBLE);
            this.icon4.setVisibility(View.GONE);
            this.icon5.setVisibility(View.GONE);
            this.icon6.setVisibility(View.GONE);
            this.icon7.setVisibility(View.GONE);
            this.row1.setVisibility(View.VISIBLE);
            this.row2.setVisibility(View.VISIBLE);
            this.row3.setVisibility(View.VISIBLE);
            this.row4.setVisibility(View.GONE);
            this.row5.setVisibility(View.GONE);
            this.row6.setVisibility(View.GONE);
            this.row7.setVisibility(View.GONE);
            MainActivity mainActivity4 = this.activity;
            mainActivity4.betLeft7.setText(R.string.nought);
            mainActivity4.betRight7.setText(R.string.nought);
            mainActivity4.decimalBet7.setText(R.string.nought);
            mainActivity4.betAmount7.setText(R.string.zero);
            mainActivity4.winAmount7.setText(R.string.zero);
            mainActivity4.updateResults();
        }
        // Value 5 shows rows 1 and 2 and clears set 6.
        if (i == 5) {
            this.icon1.setVisibility(View.VISIBLE);
            this.icon2.setVisibility(View.VISIBLE);
            this.icon3.setVisibility(View.GONE);
            this.icon4.setVisibility(View.GONE);
            this.icon5.setVisibility(View.GONE);
            this.icon6.setVisibility(View.GONE);
            this.icon7.setVisibility(View.GONE);
            this.row1.setVisibility(View.VISIBLE);
            this.row2.setVisibility(View.VISIBLE);
            this.row3.setVisibility(View.GONE);
            this.row4.setVisibility(View.GONE);
            this.row5.setVisibility(View.GONE);
            this.row6.setVisibility(View.GONE);
            this.row7.setVisibility(View.GONE);
            MainActivity mainActivity5 = this.activity;
            mainActivity5.betLeft6.setText(R.string.nought);
            mainActivity5.betRight6.setText(R.string.nought);
            mainActivity5.decimalBet6.setText(R.string.nought);
            mainActivity5.betAmount6.setText(R.string.zero);
            mainActivity5.winAmount6.setText(R.string.zero);
            mainActivity5.updateResults();
        }
        // Value 4 leaves only row1 and icon1 shown and clears set 5.
        if (i == 4) {
            this.icon1.setVisibility(View.VISIBLE);
            this.icon2.setVisibility(View.GONE);
            this.icon3.setVisibility(View.GONE);
            this.icon4.setVisibility(View.GONE);
            this.icon5.setVisibility(View.GONE);
            this.icon6.setVisibility(View.GONE);
            this.icon7.setVisibility(View.GONE);
            this.row1.setVisibility(View.VISIBLE);
            this.row2.setVisibility(View.GONE);
            this.row3.setVisibility(View.GONE);
            this.row4.setVisibility(View.GONE);
            this.row5.setVisibility(View.GONE);
            this.row6.setVisibility(View.GONE);
            this.row7.setVisibility(View.GONE);
            MainActivity mainActivity6 = this.activity;
            mainActivity6.betLeft5.setText(R.string.nought);
            mainActivity6.betRight5.setText(R.string.nought);
            mainActivity6.decimalBet5.setText(R.string.nought);
            mainActivity6.betAmount5.setText(R.string.zero);
            mainActivity6.winAmount5.setText(R.string.zero);
            mainActivity6.updateResults();
        }
        // Value 3, the lowest value handled, hides all seven rows and clears set 4; this listener
        // never touches sets 1 to 3 at any value.
        if (i == 3) {
            this.icon1.setVisibility(View.GONE);
            this.icon2.setVisibility(View.GONE);
            this.icon3.setVisibility(View.GONE);
            this.icon4.setVisibility(View.GONE);
            this.icon5.setVisibility(View.GONE);
            this.icon6.setVisibility(View.GONE);
            this.icon7.setVisibility(View.GONE);
            this.row1.setVisibility(View.GONE);
            this.row2.setVisibility(View.GONE);
            this.row3.setVisibility(View.GONE);
            this.row4.setVisibility(View.GONE);
            this.row5.setVisibility(View.GONE);
            this.row6.setVisibility(View.GONE);
            this.row7.setVisibility(View.GONE);
            MainActivity mainActivity7 = this.activity;
            mainActivity7.betLeft4.setText(R.string.nought);
            mainActivity7.betRight4.setText(R.string.nought);
            mainActivity7.decimalBet4.setText(R.string.nought);
            mainActivity7.betAmount4.setText(R.string.zero);
            mainActivity7.winAmount4.setText(R.string.zero);
            mainActivity7.updateResults();
        }
    }

    /**
     * Empty: rows are updated on each progress change, not when a drag starts.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Also empty; nothing runs again when the user lets go of the bar.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
