package calc;

import android.widget.TextView;

import com.theengineer.dutchingbetslite.MainActivity;

/**
 * Turns a row's fractional odds into decimal odds.
 */
public final class AmountCalculator {
    private AmountCalculator() {
    }

    /** The whole number written in the field, the numerator of the row's fractional odds; 0 where it is empty. */
    public static int parseWholeNumber(TextView textView) {
        String text = textView.getText().toString();
        return text.isEmpty() ? 0 : Integer.parseInt(text);
    }

    /** The decimal odds: the numerator over the whole number in this field, plus 1. */
    public static double decimalOdds(TextView textView, MainActivity activity, int numerator) {
        return (double) numerator / parseWholeNumber(textView) + 1;
    }
}
