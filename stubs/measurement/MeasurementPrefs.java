// Stand-in for the measurement library's stored session state.
package measurement;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class MeasurementPrefs {
    /**
     * Fixed at thirty minutes here, whereas the library's thirty-minute default can be changed by
     * the app.
     */
    public static final long SESSION_TIMEOUT_MILLIS = 30 * 60 * 1000;
    public final AtomicBoolean newSessionPending = new AtomicBoolean();
    public final AtomicLong lastActiveTime = new AtomicLong();
    public final AtomicReference<String> sessionReferrer = new AtomicReference<>();

    public boolean isSessionExpired(long now) {
        return now - lastActiveTime.get() > SESSION_TIMEOUT_MILLIS;
    }
}
