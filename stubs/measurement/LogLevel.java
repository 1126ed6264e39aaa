// Stand-in for one level of the measurement library's log, written to the Android log.
package measurement;

import android.util.Log;

import java.util.Arrays;

public class LogLevel {
    public final int priority;

    public LogLevel(int priority) {
        this.priority = priority;
    }

    public void log(String message, Object... args) {
        Log.println(priority, "FA", args.length == 0 ? message : message + ": " + Arrays.toString(args));
    }
}
