// Stand-in for the measurement SDK's queued event: it logs the event in the SDK's store.
package sdk;

import android.os.Bundle;

public class LogEventTask implements Runnable {
    public final MeasurementSdk sdk;
    public final String origin;
    public final String name;
    public final Bundle params;

    public LogEventTask(MeasurementSdk sdk, String origin, String name, Bundle params) {
        this.sdk = sdk;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        sdk.store.logEvent(origin, name, System.currentTimeMillis(), params);
    }
}
