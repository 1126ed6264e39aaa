/*
 * Reacts to the soft keyboard's Done action on the calculator's text fields. Each field gets its
 * own handler, and that handler's fixed index picks the branch to run. Index 0 rewrites the
 * totalBet amount to two decimals and refreshes results. Indices 1 to 10 turn a row's decimalBet
 * entry into text through MainActivity.toFraction and split it into the row's betLeft and betRight
 * fields. Higher indices read a row's betLeft and betRight pair and write decimal odds back to its
 * decimalBet field through AmountCalculator and ViewHelper. Every Done branch first shows the
 * activity's interstitial ad when one is loaded, and all data read or written lives in the shared
 * MainActivity fields.
 */
package app.listeners;

import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.util.Locale;

import calc.AmountCalculator;
import com.theengineer.dutchingbetslite.MainActivity;

/**
 * One instance is built per field, and both fields are final, so the branch a handler runs never
 * changes after it is attached. Handlers for different fields share the same activity, and
 * therefore the same views and ad.
 */
public final class EditorActionHandler implements TextView.OnEditorActionListener {
    /**
     * Selects the branch. 0 is totalBet and 1 to 10 are decimalBet1 to decimalBet10. From 11 on,
     * odd values are a row's left field and even values its right field, with row = (index - 9) /
     * 2 in integer division. For example, 17 gives (17 - 9) / 2 = 4, the left field of row 4, and
     * 20 gives 11 / 2 = 5, the right field of row 5. Any value not matched from 0 to 27 falls to
     * the last block, which acts on row 9's right field.
     */
    public final int index;
    /**
     * Gives every branch access to the views it reads and writes, the interstitialAd it shows, and
     * the hideKeyboard, toFraction and updateResults calls.
     */
    public final MainActivity activity;

    /**
     * Stores both arguments as given with no range check on index, so a value outside 0 to 27 is
     * still accepted and is later handled by the final block.
     */
    public EditorActionHandler(final MainActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * Walks an if chain on index until a branch matches. Each branch does its work only when
     * actionId is IME_ACTION_DONE, and any other action returns false so the framework applies its
     * own handling. A true result consumes the Done action. The views involved are reached through
     * the activity's fields chosen by index.
     */
    @Override
    public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
        // index selects the input field this listener was attached to
        int index = this.index;
        // Branch for the totalBet field. A successful Done ends with the text rewritten to two
        // decimals, the keyboard hidden, focus cleared and results refreshed; a failed parse only
        // resets the text.
        if(index == 0) {
            MainActivity activity = this.activity;
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                // The ad is shown before the entry is parsed, so a Done press shows it even when
                // the entry is then rejected and reset. When interstitialAd is null, only a debug
                // log line is written.
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                // Declared outside the try; the catch path always returns, so value is definitely
                // assigned by the time it is formatted.
                double value;
                // Double.parseDouble trims surrounding whitespace and accepts forms such as "12",
                // "12.5", "1e2", "NaN" and "Infinity". An empty field or text such as "12,5"
                // throws NumberFormatException.
                try {
                    value = Double.parseDouble(activity.totalBet.getText().toString());
                } catch (NumberFormatException ignored) {
                    // A rejected entry becomes "0.00" and the action is consumed. The keyboard
                    // stays open, focus stays where it was and updateResults is not called.
                    activity.totalBet.setText("0.00");
                    return true;
                }
                // Rounds half up to two places: 12.5 becomes "12.50" and 3.456 becomes "3.46".
                // Locale.US keeps the decimal point whatever the device setting, so the text
                // written back parses again on the next Done and in updateResults.
                activity.totalBet.setText(String.format(Locale.US, "%.2f", value));
                // The keyboard is hidden and focus cleared before updateResults runs, so both
                // happen even if updateResults throws.
                MainActivity.hideKeyboard(activity);
                // clearFocus is called on the view the activity reports as focused at this moment,
                // not on the textView argument.
                activity.getCurrentFocus().clearFocus();
                // Any Exception thrown by updateResults is printed and swallowed, so the handler
                // still returns true and the formatted text stays in place.
                try {
                    activity.updateResults();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return true;
            }
            return false;
        }
        // Branch for decimalBet1. The entry is parsed as a decimal and passed to
        // MainActivity.toFraction. The colon-separated result is then split into betLeft1 and
        // betRight1.
        if(index == 1) {
            MainActivity activity = this.activity;
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                // Declared before the try; every path out of the catch returns, so str is
                // definitely assigned when it is logged and tested below.
                String str;
                // As in every Done branch, the ad is attempted first, before any check of the
                // entry.
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                try {
                    // parseDouble and toFraction run inside one try, so a NumberFormatException
                    // from either of them leads to the same reset.
                    str = activity.toFraction(Double.parseDouble(activity.decimalBet1.getText().toString()));
                } catch (NumberFormatException ignored) {
                    // Resets to "0.0", one decimal place, unlike the "0.00" used for totalBet. The
                    // action is consumed without hiding the keyboard, clearing focus or writing
                    // betLeft1 and betRight1.
                    activity.decimalBet1.setText("0.0");
                    return true;
                }
                // Writes the fraction text to the debug log under the TESTX tag; only row 1 has
                // this line.
                Log.d("TESTX", "TESTX str "+str);
                // When this test passes, the text before the first colon becomes the left part and
                // the text after it the right part. For example, a result of "5:2" splits into
                // ["5", "2"], giving "5" for betLeft1 and "2" for betRight1 before the
                // substringRelative step.
                if (str != "0:0") {
                    // str is split again for each use rather than once. Each split(":") call
                    // yields the same pieces, so index 0 and index 1 always refer to the same two
                    // parts.
                    String betLeft1String = str.split(":")[0];
                    // The same piece is passed to ViewHelper.substringRelative as both the first
                    // and the third argument, together with -2 and 0. Only the helper's return
                    // value is written to the field.
                    betLeft1String = ViewHelper.substringRelative(str.split(":")[0], -2, betLeft1String, 0);
                    String betRight1String = str.split(":")[1];
                    betRight1String = ViewHelper.substringRelative(str.split(":")[1], -2, betRight1String, 0);
                    // Both row fields are filled before hideKeyboard, clearFocus and updateResults
                    // run. The action is consumed once the refresh has been attempted.
                    activity.betLeft1.setText(betLeft1String);
                    activity.betRight1.setText(betRight1String);
                    MainActivity.hideKeyboard(activity);
                    activity.getCurrentFocus().clearFocus();
                    try {
                        // Guarded like the totalBet branch, so an exception in updateResults is
                        // printed and the handler still returns true.
                        activity.updateResults();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return true;
                }
                // Path taken when the test above fails. decimalBet1 is reset to "0.0" and the
                // keyboard and focus are cleared, but betLeft1 and betRight1 keep their earlier
                // text and updateResults is not called.
                activity.decimalBet1.setText("0.0");
                MainActivity.hideKeyboard(activity);
                activity.getCurrentFocus().clearFocus();
            }
            // Reached both for non-Done actions and after the reset path above. That reset
            // therefore does not consume the Done action, and the framework's default handling
            // still follows.
            return false;
        }
        // Rows 2 to 10 follow the same steps as row 1 on their own decimalBet, betLeft and
        // betRight fields, including the results refresh after the pair is written.
        if(index == 2) {
            MainActivity activity = this.activity;
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                String str;
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                try {
                    str = activity.toFraction(Double.parseDouble(activity.decimalBet2.getText().toString()));
                } catch (NumberFormatException ignored) {
                    // Only decimalBet2 is reset; betLeft2 and betRight2 are not touched when the
                    // entry is rejected.
                    activity.decimalBet2.setText("0.0");
                    return true;
                }
                if (str != "0:0") {
                    // The local names keep the 1 suffix from row 1, but in this branch they carry
                    // row 2's parts and are written to betLeft2 and betRight2.
                    String betLeft1String = str.split(":")[0];
                    betLeft1String = ViewHelper.substringRelative(str.split(":")[0], -2, betLeft1String, 0);
                    String betRight1String = str.split(":")[1];
                    betRight1String = ViewHelper.substringRelative(str.split(":")[1], -2, betRight1String, 0);
                    activity.betLeft2.setText(betLeft1String);
                    activity.betRight2.setText(betRight1String);
                    MainActivity.hideKeyboard(activity);
                    activity.getCurrentFocus().clearFocus();
                    try {
                        activity.updateResults();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return true;
                }
                activity.decimalBet2.setText("0.0");
                MainActivity.hideKeyboard(activity);
                activity.getCurrentFocus().clearFocus();
            }
            return false;
        }
        // Index 3 pairs decimalBet3 with betLeft3 and betRight3. Each of the decimal branches
        // reads and writes only its own row's fields.
        if(index == 3) {
            MainActivity activity = this.activity;
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                String str;
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                try {
                    // An empty decimalBet3 fails parseDouble and is reset to "0.0" before
                    // toFraction is called.
                    str = activity.toFraction(Double.parseDouble(activity.decimalBet3.getText().toString()));
                } catch (NumberFormatException ignored) {
                    activity.decimalBet3.setText("0.0");
                    return true;
                }
                if (str != "0:0") {
                    String betLeft1String = str.split(":")[0];
                    betLeft1String = ViewHelper.substringRelative(str.split(":")[0], -2, betLeft1String, 0);
                    String betRight1String = str.split(":")[1];
                    betRight1String = ViewHelper.substringRelative(str.split(":")[1], -2, betRight1String, 0);
                    activity.betLeft3.setText(betLeft1String);
                    activity.betRight3.setText(betRight1String);
                    MainActivity.hideKeyboard(activity);
                    activity.getCurrentFocus().clearFocus();
                    try {
                        activity.updateResults();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return true;
                }
                // As in row 1, this reset leaves betLeft3 and betRight3 unchanged and falls
                // through to return false.
                activity.decimalBet3.setText("0.0");
                MainActivity.hideKeyboard(activity);
                activity.getCurrentFocus().clearFocus();
            }
            return false;
        }
        // Index 4 works on decimalBet4, betLeft4 and betRight4, with the same two outcomes on a
        // Done press: the pair written and results refreshed, or the decimal field reset.
        if(index == 4) {
            MainActivity activity = this.activity;
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                String str;
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                try {
                    str = activity.toFraction(Double.parseDouble(activity.decimalBet4.getText().toString()));
                } catch (NumberFormatException ignored) {
                    activity.decimalBet4.setText("0.0");
                    return true;
                }
                // Only the first two colon-separated pieces of str are used; any further pieces
                // are ignored.
                if (str != "0:0") {
                    String betLeft1String = str.split(":")[0];
                    betLeft1String = ViewHelper.substringRelative(str.split(":")[0], -2, betLeft1String, 0);
                    String betRight1String = str.split(":")[1];
                    betRight1String = ViewHelper.substringRelative(str.split(":")[1], -2, betRight1String, 0);
                    activity.betLeft4.setText(betLeft1String);
                    activity.betRight4.setText(betRight1String);
                    MainActivity.hideKeyboard(activity);
                    activity.getCurrentFocus().clearFocus();
                    try {
                        activity.updateResults();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return true;
                }
                activity.decimalBet4.setText("0.0");
                MainActivity.hideKeyboard(activity);
                activity.getCurrentFocus().clearFocus();
            }
            return false;
        }
        // Index 5 works on decimalBet5, betLeft5 and betRight5.
        if(index == 5) {
            MainActivity activity = this.activity;
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                String str;
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                try {
                    str = activity.toFraction(Double.parseDouble(activity.decimalBet5.getText().toString()));
                } catch (NumberFormatException ignored) {
                    activity.decimalBet5.setText("0.0");
                    return true;
                }
                if (str != "0:0") {
                    String betLeft1String = str.split(":")[0];
                    betLeft1String = ViewHelper.substringRelative(str.split(":")[0], -2, betLeft1String, 0);
                    String betRight1String = str.split(":")[1];
                    betRight1String = ViewHelper.substringRelative(str.split(":")[1], -2, betRight1String, 0);
                    activity.betLeft5.setText(betLeft1String);
                    activity.betRight5.setText(betRight1String);
                    MainActivity.hideKeyboard(activity);
                    activity.getCurrentFocus().clearFocus();
                    try {
                        activity.updateResults();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return true;
                }
                activity.decimalBet5.setText("0.0");
                MainActivity.hideKeyboard(activity);
                activity.getCurrentFocus().clearFocus();
            }
            return false;
        }
        // Index 6 works on decimalBet6, betLeft6 and betRight6.
        if(index == 6) {
            MainActivity activity = this.activity;
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                String str;
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                try {
                    str = activity.toFraction(Double.parseDouble(activity.decimalBet6.getText().toString()));
                } catch (NumberFormatException ignored) {
                    activity.decimalBet6.setText("0.0");
                    return true;
                }
                if (str != "0:0") {
                    String betLeft1String = str.split(":")[0];
                    betLeft1String = ViewHelper.substringRelative(str.split(":")[0], -2, betLeft1String, 0);
                    String betRight1String = str.split(":")[1];
                    betRight1String = ViewHelper.substringRelative(str.split(":")[1], -2, betRight1String, 0);
                    activity.betLeft6.setText(betLeft1String);
                    activity.betRight6.setText(betRight1String);
                    MainActivity.hideKeyboard(activity);
                    activity.getCurrentFocus().clearFocus();
                    try {
                        activity.updateResults();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return true;
                }
                activity.decimalBet6.setText("0.0");
                MainActivity.hideKeyboard(activity);
                activity.getCurrentFocus().clearFocus();
            }
            return false;
        }
        // Index 7 works on decimalBet7, betLeft7 and betRight7.
        if(index == 7) {
            MainActivity activity = this.activity;
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                String str;
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                try {
                    str = activity.toFraction(Double.parseDouble(activity.decimalBet7.getText().toString()));
                } catch (NumberFormatException ignored) {
                    activity.decimalBet7.setText("0.0");
                    return true;
                }
                if (str != "0:0") {
                    String betLeft1String = str.split(":")[0];
                    betLeft1String = ViewHelper.substringRelative(str.split(":")[0], -2, betLeft1String, 0);
                    String betRight1String = str.split(":")[1];
                    betRight1String = ViewHelper.substringRelative(str.split(":")[1], -2, betRight1String, 0);
                    activity.betLeft7.setText(betLeft1String);
                    activity.betRight7.setText(betRight1String);
                    MainActivity.hideKeyboard(activity);
                    activity.getCurrentFocus().clearFocus();
                    try {
                        activity.updateResults();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return true;
                }
                activity.decimalBet7.setText("0.0");
                MainActivity.hideKeyboard(activity);
                activity.getCurrentFocus().clearFocus();
            }
            return false;
        }
        // Index 8 works on decimalBet8, betLeft8 and betRight8.
        if(index == 8) {
            MainActivity activity = this.activity;
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                String str;
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                try {
                    str = activity.toFraction(Double.parseDouble(activity.decimalBet8.getText().toString()));
                } catch (NumberFormatException ignored) {
                    activity.decimalBet8.setText("0.0");
                    return true;
                }
                if (str != "0:0") {
                    String betLeft1String = str.split(":")[0];
                    betLeft1String = ViewHelper.substringRelative(str.split(":")[0], -2, betLeft1String, 0);
                    String betRight1String = str.split(":")[1];
                    betRight1String = ViewHelper.substringRelative(str.split(":")[1], -2, betRight1String, 0);
                    activity.betLeft8.setText(betLeft1String);
                    activity.betRight8.setText(betRight1String);
                    MainActivity.hideKeyboard(activity);
                    activity.getCurrentFocus().clearFocus();
                    try {
                        activity.updateResults();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return true;
                }
                activity.decimalBet8.setText("0.0");
                MainActivity.hideKeyboard(activity);
                activity.getCurrentFocus().clearFocus();
            }
            return false;
        }
        // Index 9 works on decimalBet9, betLeft9 and betRight9. These are the same betLeft9 and
        // betRight9 fields that index 27 and the final block read back.
        if(index == 9) {
            MainActivity activity = this.activity;
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                String str;
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                try {
                    str = activity.toFraction(Double.parseDouble(activity.decimalBet9.getText().toString()));
                } catch (NumberFormatException ignored) {
                    activity.decimalBet9.setText("0.0");
                    return true;
                }
                if (str != "0:0") {
                    String betLeft1String = str.split(":")[0];
                    betLeft1String = ViewHelper.substringRelative(str.split(":")[0], -2, betLeft1String, 0);
                    String betRight1String = str.split(":")[1];
                    betRight1String = ViewHelper.substringRelative(str.split(":")[1], -2, betRight1String, 0);
                    activity.betLeft9.setText(betLeft1String);
                    activity.betRight9.setText(betRight1String);
                    MainActivity.hideKeyboard(activity);
                    activity.getCurrentFocus().clearFocus();
                    try {
                        activity.updateResults();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return true;
                }
                activity.decimalBet9.setText("0.0");
                MainActivity.hideKeyboard(activity);
                activity.getCurrentFocus().clearFocus();
            }
            return false;
        }
        // Row 10 is reached only through this decimal branch; the fraction branches that follow
        // cover rows 1 to 9.
        if(index == 10) {
            MainActivity activity = this.activity;
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                String str;
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                try {
                    str = activity.toFraction(Double.parseDouble(activity.decimalBet10.getText().toString()));
                } catch (NumberFormatException ignored) {
                    activity.decimalBet10.setText("0.0");
                    return true;
                }
                if (str != "0:0") {
                    String betLeft1String = str.split(":")[0];
                    betLeft1String = ViewHelper.substringRelative(str.split(":")[0], -2, betLeft1String, 0);
                    String betRight1String = str.split(":")[1];
                    betRight1String = ViewHelper.substringRelative(str.split(":")[1], -2, betRight1String, 0);
                    activity.betLeft10.setText(betLeft1String);
                    activity.betRight10.setText(betRight1String);
                    MainActivity.hideKeyboard(activity);
                    activity.getCurrentFocus().clearFocus();
                    try {
                        activity.updateResults();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return true;
                }
                activity.decimalBet10.setText("0.0");
                MainActivity.hideKeyboard(activity);
                activity.getCurrentFocus().clearFocus();
            }
            return false;
        }
        // Branch for betLeft1. Unlike the decimal branches, it reads the pair already in betLeft1
        // and betRight1 and writes decimal odds to decimalBet1. The keyboard is not hidden and
        // focus is not cleared here.
        if(index == 11) {
            MainActivity activity = this.activity;
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                // The conversion runs only when ViewHelper.textEquals reports that betLeft1 does
                // not match ""; otherwise nothing is written.
                if (ViewHelper.textEquals(activity.betLeft1,"")==false) {
                    // The numerator always comes from the row's betLeft field, and the denominator
                    // from its betRight field, whichever of the two fired the action.
                    int numerator = AmountCalculator.parseWholeNumber(activity.betLeft1);
                    // The decimal odds are written to decimalBet1 through
                    // ViewHelper.applyResult, which also receives the activity. This path does not
                    // call updateResults itself.
                    ViewHelper.applyResult(AmountCalculator.decimalOdds(activity.betRight1, activity, numerator), activity.decimalBet1, activity);
                }
                // true is returned whether or not the conversion ran, so Done on an empty betLeft1
                // is still consumed.
                return true;
            }
            return false;
        }
        // Right field of row 1. The guard checks betRight1, but the numerator is still taken from
        // betLeft1. An empty betLeft1 is therefore passed to parseWholeNumber, which reads it as 0.
        if(index == 12) {
            MainActivity activity = this.activity;
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");

                }
                if (ViewHelper.textEquals(activity.betRight1,"")==false) {
                    int numerator = AmountCalculator.parseWholeNumber(activity.betLeft1);
                    // decimalOdds receives the betRight1 view itself, the activity and the
                    // numerator already parsed from betLeft1. Only the left side is turned into an
                    // int in this branch.
                    ViewHelper.applyResult(AmountCalculator.decimalOdds(activity.betRight1, activity, numerator), activity.decimalBet1, activity);
                }
                // As with the left field, true is returned even when betRight1 is empty and
                // nothing is converted.
                return true;
            }
            return false;
        }
        // Index 13 gives (13 - 9) / 2 = 2, the left field of row 2. Both the guard and the
        // numerator use betLeft2.
        if(index == 13) {
            MainActivity activity = this.activity;
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                if (ViewHelper.textEquals(activity.betLeft2,"")==false) {
                    int numerator = AmountCalculator.parseWholeNumber(activity.betLeft2);
                    ViewHelper.applyResult(AmountCalculator.decimalOdds(activity.betRight2, activity, numerator), activity.decimalBet2, activity);
                }
                return true;
            }
            return false;
        }
        // Index 14 gives (14 - 9) / 2 = 2 in integer division, the right field of row 2. The guard
        // checks betRight2, while the numerator is still parsed from betLeft2.
        if(index == 14) {
            MainActivity activity = this.activity;
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                if (ViewHelper.textEquals(activity.betRight2,"")==false) {
                    int numerator = AmountCalculator.parseWholeNumber(activity.betLeft2);
                    ViewHelper.applyResult(AmountCalculator.decimalOdds(activity.betRight2, activity, numerator), activity.decimalBet2, activity);
                }
                return true;
            }
            return false;
        }
        // Index 15 gives (15 - 9) / 2 = 3, the left field of row 3.
        if(index == 15) {
            MainActivity activity = this.activity;
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                if (ViewHelper.textEquals(activity.betLeft3,"")==false) {
                    int numerator = AmountCalculator.parseWholeNumber(activity.betLeft3);
                    ViewHelper.applyResult(AmountCalculator.decimalOdds(activity.betRight3, activity, numerator), activity.decimalBet3, activity);
                }
                return true;
            }
            return false;
        }
        // Index 16 is the right field of row 3. The result lands in decimalBet3, the field index 3
        // converts from, so each direction writes the fields the other one reads.
        if(index == 16) {
            MainActivity activity = this.activity;
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                if (ViewHelper.textEquals(activity.betRight3,"")==false) {
                    int numerator = AmountCalculator.parseWholeNumber(activity.betLeft3);
                    ViewHelper.applyResult(AmountCalculator.decimalOdds(activity.betRight3, activity, numerator), activity.decimalBet3, activity);
                }
                return true;
            }
            return false;
        }
        // Index 17 gives (17 - 9) / 2 = 4, the left field of row 4.
        if(index == 17) {
            MainActivity activity = this.activity;
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                if (ViewHelper.textEquals(activity.betLeft4,"")==false) {
                    int numerator = AmountCalculator.parseWholeNumber(activity.betLeft4);
                    ViewHelper.applyResult(AmountCalculator.decimalOdds(activity.betRight4, activity, numerator), activity.decimalBet4, activity);
                }
                return true;
            }
            return false;
        }
        // Index 18 is the right field of row 4. An empty betRight4 skips the conversion but still
        // returns true, leaving decimalBet4 as it was.
        if(index == 18) {
            MainActivity activity = this.activity;
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                if (ViewHelper.textEquals(activity.betRight4,"")==false) {
                    int numerator = AmountCalculator.parseWholeNumber(activity.betLeft4);
                    ViewHelper.applyResult(AmountCalculator.decimalOdds(activity.betRight4, activity, numerator), activity.decimalBet4, activity);
                }
                return true;
            }
            return false;
        }
        // Index 19 gives (19 - 9) / 2 = 5, the left field of row 5.
        if(index == 19) {
            MainActivity activity = this.activity;
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                if (ViewHelper.textEquals(activity.betLeft5,"")==false) {
                    int numerator = AmountCalculator.parseWholeNumber(activity.betLeft5);
                    ViewHelper.applyResult(AmountCalculator.decimalOdds(activity.betRight5, activity, numerator), activity.decimalBet5, activity);
                }
                return true;
            }
            return false;
        }
        // Index 20 gives (20 - 9) / 2 = 5 in integer division, the right field of row 5.
        if(index == 20) {
            MainActivity activity = this.activity;
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                if (ViewHelper.textEquals(activity.betRight5,"")==false) {
                    int numerator = AmountCalculator.parseWholeNumber(activity.betLeft5);
                    ViewHelper.applyResult(AmountCalculator.decimalOdds(activity.betRight5, activity, numerator), activity.decimalBet5, activity);
                }
                return true;
            }
            return false;
        }
        // Index 21 gives (21 - 9) / 2 = 6, the left field of row 6.
        if(index == 21) {
            MainActivity activity = this.activity;
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                if (ViewHelper.textEquals(activity.betLeft6,"")==false) {
                    int numerator = AmountCalculator.parseWholeNumber(activity.betLeft6);
                    ViewHelper.applyResult(AmountCalculator.decimalOdds(activity.betRight6, activity, numerator), activity.decimalBet6, activity);
                }
                return true;
            }
            return false;
        }
        // Index 22 is the right field of row 6; the guard is on betRight6 and the numerator comes
        // from betLeft6.
        if(index == 22) {
            MainActivity activity = this.activity;
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                if (ViewHelper.textEquals(activity.betRight6,"")==false) {
                    int numerator = AmountCalculator.parseWholeNumber(activity.betLeft6);
                    ViewHelper.applyResult(AmountCalculator.decimalOdds(activity.betRight6, activity, numerator), activity.decimalBet6, activity);
                }
                return true;
            }
            return false;
        }
        // Index 23 gives (23 - 9) / 2 = 7, the left field of row 7.
        if(index == 23) {
            MainActivity activity = this.activity;
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                if (ViewHelper.textEquals(activity.betLeft7,"")==false) {
                    int numerator = AmountCalculator.parseWholeNumber(activity.betLeft7);
                    ViewHelper.applyResult(AmountCalculator.decimalOdds(activity.betRight7, activity, numerator), activity.decimalBet7, activity);
                }
                return true;
            }
            return false;
        }
        // Index 24 is the right field of row 7.
        if(index == 24) {
            MainActivity activity = this.activity;
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                if (ViewHelper.textEquals(activity.betRight7,"")==false) {
                    int numerator = AmountCalculator.parseWholeNumber(activity.betLeft7);
                    ViewHelper.applyResult(AmountCalculator.decimalOdds(activity.betRight7, activity, numerator), activity.decimalBet7, activity);
                }
                return true;
            }
            return false;
        }
        // Index 25 gives (25 - 9) / 2 = 8, the left field of row 8.
        if(index == 25) {
            MainActivity activity = this.activity;
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                if (ViewHelper.textEquals(activity.betLeft8,"")==false) {
                    int numerator = AmountCalculator.parseWholeNumber(activity.betLeft8);
                    ViewHelper.applyResult(AmountCalculator.decimalOdds(activity.betRight8, activity, numerator), activity.decimalBet8, activity);
                }
                return true;
            }
            return false;
        }
        // Index 26 is the right field of row 8.
        if(index == 26) {
            MainActivity activity = this.activity;
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                if (ViewHelper.textEquals(activity.betRight8,"")==false) {
                    int numerator = AmountCalculator.parseWholeNumber(activity.betLeft8);
                    ViewHelper.applyResult(AmountCalculator.decimalOdds(activity.betRight8, activity, numerator), activity.decimalBet8, activity);
                }
                return true;
            }
            return false;
        }
        // Index 27 gives (27 - 9) / 2 = 9, the left field of row 9. It is the last index matched
        // explicitly.
        if(index == 27) {
            MainActivity activity = this.activity;
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                if (ViewHelper.textEquals(activity.betLeft9,"")==false) {
                    int numerator = AmountCalculator.parseWholeNumber(activity.betLeft9);
                    ViewHelper.applyResult(AmountCalculator.decimalOdds(activity.betRight9, activity, numerator), activity.decimalBet9, activity);
                }
                return true;
            }
            return false;
        }
        {
            // Catch-all block. Any index not matched above, which includes 28, negative values and
            // values above 28, runs here as row 9's right field.
            MainActivity activity = this.activity;
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                // The guard checks betRight9, while parseWholeNumber reads betLeft9, matching the
                // other right-field branches.
                if (ViewHelper.textEquals(activity.betRight9,"")==false) {
                    int numerator = AmountCalculator.parseWholeNumber(activity.betLeft9);
                    ViewHelper.applyResult(AmountCalculator.decimalOdds(activity.betRight9, activity, numerator), activity.decimalBet9, activity);
                }
                return true;
            }
            // Non-Done actions return false here as in every other branch, leaving them to the
            // framework.
            return false;
        }
    }
}
