package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.theengineer.dutchingbetslite.MainActivity;

import calc.AmountCalculator;

import ads.InterstitialAd;

/**
 * Index 0 handles the stake input and every other index handles the right odds field of row 10.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int index;
    public final MainActivity activity;

    public FocusChangeListener(MainActivity mainActivity, int i) {
        this.index = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.index) {
            case 0:
                MainActivity mainActivity = this.activity;
                // interstitialAd stays null until RequestCallback loads it and goes back to null on
                // load failure, so the null check skips it then. show runs both when focus is
                // gained and when it is lost.
                InterstitialAd interstitialAd = mainActivity.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(mainActivity);
                }
                // Clearing on focus gain lets typing replace the old value instead of adding to
                // it.
                if (hasFocus) {
                    mainActivity.totalBet.setText("");
                    return;
                }
                return;
            default:
                MainActivity mainActivity2 = this.activity;
                InterstitialAd interstitialAd2 = mainActivity2.interstitialAd;
                if (interstitialAd2 != null) {
                    interstitialAd2.show(mainActivity2);
                }
                TextView textView = mainActivity2.betRight10;
                if (hasFocus) {
                    textView.setText("");
                    return;
                }
                // On leaving the field, fill in an empty value and recompute the decimal field.
                if (textView.getText().length() == 0) {
                    mainActivity2.betRight10.setText("0");
                }
                // The numerator comes from betLeft10 and the denominator from betRight10, which the
                // empty check above has filled with at least "0".
                int numerator = AmountCalculator.parseWholeNumber(mainActivity2.betLeft10);
                mainActivity2.decimalBet10.setText(String.valueOf(AmountCalculator.decimalOdds(mainActivity2.betRight10, mainActivity2, numerator)));
                return;
        }
    }
}
