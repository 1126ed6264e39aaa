// Stand-in for the measurement library's stored data: user properties and logged events, which
// also go to the registered listeners.
package measurement;

import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import sdk.ListenerProxy;

public class MeasurementStore {
    public final Map<String, Object> userProperties = new HashMap<>();
    public final List<Pair<String, Bundle>> events = new ArrayList<>();
    public final List<ListenerProxy> listeners = new CopyOnWriteArrayList<>();

    public synchronized void setUserProperty(String origin, String name, Object value, long timestamp) {
        userProperties.put(name, value);
    }

    public void logEvent(String origin, String name, long timestamp, Bundle params) {
        synchronized (this) {
            events.add(new Pair<>(name, params));
        }
        for (ListenerProxy listener : listeners) {
            listener.onEvent(origin, name, params, timestamp);
        }
    }

    public synchronized void resetData() {
        userProperties.clear();
        events.clear();
    }
}
