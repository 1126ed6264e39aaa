// Stand-in for the measurement library's feature flag names.
package measurement;

public final class Flags {
    public static final String SESSION_START_EXTRAS = "measurement.session_start_extras";
    public static final String SESSION_REFERRER_EVENT = "measurement.session_referrer_event";
    public static final String RESET_ON_NEW_SESSION = "measurement.reset_on_new_session";

    private Flags() {
    }
}
