// Stand-in for the measurement library's log.
package measurement;

import android.util.Log;

public class MeasurementLog {
    public final LogLevel verbose = new LogLevel(Log.VERBOSE);
}
