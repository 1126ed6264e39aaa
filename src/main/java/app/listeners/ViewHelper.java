/*
 * Static helpers that attach listeners to text fields and write computed values; each register or
 * configure call wraps the given activity and int in a new listener instance.
 */
package app.listeners;

import android.widget.TextView;

import com.theengineer.dutchingbetslite.MainActivity;

public abstract class ViewHelper {
   /**
    * Takes fullString from endOffset up to string.length() + beginIndex: string "ab", beginIndex
    * 3, endOffset 1 on "abcdefg" gives "bcde".
    */
   public static String substringRelative(String string, int beginIndex, String fullString, int endOffset) {
      int endIndex = string.length() + beginIndex;
      return fullString.substring(endOffset, endIndex);
   }

   public static void applyResult(double value, TextView textView, MainActivity activity) {
      textView.setText(String.valueOf(value));
      MainActivity.hideKeyboard(activity);
      // Needs a focused view, because getCurrentFocus returns null when no view has focus.
      activity.getCurrentFocus().clearFocus();
      activity.updateResults();
   }

   public static void setupKeyListener(int keyCode, TextView textView) {
      textView.setOnKeyListener(new IgnoreKeyListener(keyCode));
   }

   public static void configureEditorActionListener(MainActivity activity, int imeAction, TextView textView) {
      textView.setOnEditorActionListener(new EditorActionHandler(activity, imeAction));
   }

   public static boolean textEquals(TextView textView, String text) {
      String currentText = textView.getText().toString();
      return currentText.equals(text);
   }

   public static void registerFocusListener(MainActivity activity, int focusDirection, TextView textView) {
      textView.setOnFocusChangeListener(new FocusChangeListener(activity, focusDirection));
   }
}
