// Stand-in for the measurement library's service: its clock, log, configuration, stored state and
// events.
package measurement;

import java.time.Clock;

public class MeasurementService {
    public final Clock clock = Clock.systemUTC();
    public final MeasurementConfig config = new MeasurementConfig();
    public boolean enabled = true;
    private final MeasurementPrefs prefs = new MeasurementPrefs();
    private final MeasurementLog log = new MeasurementLog();
    private final MeasurementStore store = new MeasurementStore();

    public MeasurementPrefs prefs() {
        return prefs;
    }

    public MeasurementLog log() {
        return log;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public MeasurementStore events() {
        return store;
    }

    public MeasurementStore storage() {
        return store;
    }
}
