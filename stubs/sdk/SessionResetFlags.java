// Stand-in for loading the session reset flag; the stand-in's MeasurementConfig already holds its
// flags, so there is nothing to load.
package sdk;

public final class SessionResetFlags {
    private SessionResetFlags() {
    }

    public static void load() {
    }
}
