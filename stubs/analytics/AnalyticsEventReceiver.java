// Stand-in for the crash reporter's analytics event receiver.
package analytics;

import android.os.Bundle;

public interface AnalyticsEventReceiver {
    void logAnalyticsEvent(String name, Bundle params);
}
