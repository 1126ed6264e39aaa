// Stand-in for loading the session referrer flag; the stand-in's MeasurementConfig already holds
// its flags, so there is nothing to load.
package sdk;

public final class SessionReferrerFlags {
    private SessionReferrerFlags() {
    }

    public static void load() {
    }
}
