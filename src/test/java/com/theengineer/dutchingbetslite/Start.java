/*
 * Runs the app once under fixed device qualifiers, with native graphics so that drawing produces
 * real pixels. The method prints the total stake, the runner count and a table of each row's
 * fraction, decimal, stake, return and visibility. It then draws the window's decor view into a
 * bitmap and writes it out as a PNG.
 */
package com.theengineer.dutchingbetslite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its host does: builds MainActivity, prints what its screen shows and saves a
 * screenshot to target/screenshot.png. Run only when named: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        // setup() takes the activity through resume and makes it visible, which lays out the decor
        // view so that its size is known below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Total stake: " + activity.totalBet.getText() + "   runners: " + activity.riders.getText());
        System.out.println("row  left  right  decimal  stake  return  shown");
        for (int row = 1; row <= 10; row++) {
            // The && short-circuits, so rows 1 to 3 skip the lookup and always print yes.
            String shown = row > 3 && activity.findViewById(id(activity, "row", row)).getVisibility() != View.VISIBLE ? "no" : "yes";
            System.out.printf("%3d  %s  %s  %s  %s  %s  %s%n", row, text(activity, "betLeft", row), text(activity, "betRight", row),
                    text(activity, "decimalBet", row), text(activity, "betAmount", row), text(activity, "winAmount", row), shown);
        }
        View screen = activity.getWindow().getDecorView();
        // createBitmap throws if the decor view's width or height is 0. ARGB_8888 keeps full
        // colour and alpha.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, so this works when run from
        // the project root, where Maven's target directory exists.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }

    private static int id(MainActivity activity, String name, int row) {
        // This is the same lookup as the test's view helper; an unknown name gives 0.
        return activity.getResources().getIdentifier(name + row, "id", activity.getPackageName());
    }

    private static CharSequence text(MainActivity activity, String name, int row) {
        return ((TextView) activity.findViewById(id(activity, name, row))).getText();
    }
}
