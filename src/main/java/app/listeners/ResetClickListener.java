/*
 * Resets one numbered set of bet fields when its button is clicked: index picks which of the ten
 * sets of MainActivity fields is cleared, betLeft and betRight get R.string.nought, decimalBet,
 * betAmount and winAmount get R.string.zero, and updateResults then recomputes from the cleared
 * values.
 */
package app.listeners;

import android.view.View;

import com.theengineer.dutchingbetslite.MainActivity;
import com.theengineer.dutchingbetslite.R;

public final class ResetClickListener implements View.OnClickListener {
    /**
     * Zero-based: 0 to 8 pick sets 1 to 9, and every other value, including negatives, falls to
     * set 10 in the default branch.
     */
    public final int index;
    /**
     * StakeSeekBarListener writes the same numbered sets of fields when it hides a row.
     */
    public final MainActivity activity;

    /**
     * The index is fixed at construction, so each reset button needs its own instance with its own
     * index.
     */
    public ResetClickListener(MainActivity mainActivity, int i) {
        this.index = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Each case sets all five fields of its set before calling updateResults, so the
        // recomputation never sees a half-cleared set.
        switch (this.index) {
            case 0:
                MainActivity mainActivity = this.activity;
                // In every case the left and right fields take R.string.nought and the other three
                // take R.string.zero.
                mainActivity.betLeft1.setText(R.string.nought);
                mainActivity.betRight1.setText(R.string.nought);
                mainActivity.decimalBet1.setText(R.string.zero);
                mainActivity.betAmount1.setText(R.string.zero);
                mainActivity.winAmount1.setText(R.string.zero);
                // Runs after all five writes, so whatever it reads from this set is already
                // cleared.
                mainActivity.updateResults();
                return;
            // Cases 1 onward repeat case 0 with the next numbered fields; a change to one case has
            // to be copied to all the others to keep the sets alike.
            case 1:
                MainActivity mainActivity2 = this.activity;
                mainActivity2.betLeft2.setText(R.string.nought);
                mainActivity2.betRight2.setText(R.string.nought);
                mainActivity2.decimalBet2.setText(R.string.zero);
                mainActivity2.betAmount2.setText(R.string.zero);
                mainActivity2.winAmount2.setText(R.string.zero);
                mainActivity2.updateResults();
                return;
            case 2:
                MainActivity mainActivity3 = this.activity;
                mainActivity3.betLeft3.setText(R.string.nought);
                mainActivity3.betRight3.setText(R.string.nought);
                mainActivity3.decimalBet3.setText(R.string.zero);
                mainActivity3.betAmount3.setText(R.string.zero);
                mainActivity3.winAmount3.setText(R.string.zero);
                mainActivity3.updateResults();
                return;
            case 3:
                MainActivity mainActivity4 = this.activity;
                mainActivity4.betLeft4.setText(R.string.nought);
                mainActivity4.betRight4.setText(R.string.nought);
                mainActivity4.decimalBet4.setText(R.string.zero);
                mainActivity4.betAmount4.setText(R.string.zero);
                mainActivity4.winAmount4.setText(R.string.zero);
                mainActivity4.updateResults();
                return;
            case 4:
                MainActivity mainActivity5 = this.activity;
                mainActivity5.betLeft5.setText(R.string.nought);
                mainActivity5.betRight5.setText(R.string.nought);
                mainActivity5.decimalBet5.setText(R.string.zero);
                mainActivity5.betAmount5.setText(R.string.zero);
                mainActivity5.winAmount5.setText(R.string.zero);
                mainActivity5.updateResults();
                return;
            case 5:
                MainActivity mainActivity6 = this.activity;
                mainActivity6.betLeft6.setText(R.string.nought);
                mainActivity6.betRight6.setText(R.string.nought);
                mainActivity6.decimalBet6.setText(R.string.zero);
                mainActivity6.betAmount6.setText(R.string.zero);
                mainActivity6.winAmount6.setText(R.string.zero);
                mainActivity6.updateResults();
                return;
            case 6:
                MainActivity mainActivity7 = this.activity;
                mainActivity7.betLeft7.setText(R.string.nought);
                mainActivity7.betRight7.setText(R.string.nought);
                mainActivity7.decimalBet7.setText(R.string.zero);
                mainActivity7.betAmount7.setText(R.string.zero);
                mainActivity7.winAmount7.setText(R.string.zero);
                mainActivity7.updateResults();
                return;
            case 7:
                MainActivity mainActivity8 = this.activity;
                mainActivity8.betLeft8.setText(R.string.nought);
                mainActivity8.betRight8.setText(R.string.nought);
                mainActivity8.decimalBet8.setText(R.string.zero);
                mainActivity8.betAmount8.setText(R.string.zero);
                mainActivity8.winAmount8.setText(R.string.zero);
                mainActivity8.updateResults();
                return;
            case 8:
                MainActivity mainActivity9 = this.activity;
                mainActivity9.betLeft9.setText(R.string.nought);
                mainActivity9.betRight9.setText(R.string.nought);
                mainActivity9.decimalBet9.setText(R.string.zero);
                mainActivity9.betAmount9.setText(R.string.zero);
                mainActivity9.winAmount9.setText(R.string.zero);
                mainActivity9.updateResults();
                return;
            // Index 9 lands here, as does any value outside 0 to 8, which resets set 10 rather
            // than failing.
            default:
                MainActivity mainActivity10 = this.activity;
                mainActivity10.betLeft10.setText(R.string.nought);
                mainActivity10.betRight10.setText(R.string.nought);
                mainActivity10.decimalBet10.setText(R.string.zero);
                mainActivity10.betAmount10.setText(R.string.zero);
                mainActivity10.winAmount10.setText(R.string.zero);
                mainActivity10.updateResults();
                return;
        }
    }
}
