// Stand-in for the measurement SDK's listener proxy: it hands events on to its callback.
package sdk;

import android.os.Bundle;

import callbacks.EventCallback;

public class ListenerProxy {
    public final EventCallback callback;

    public ListenerProxy(EventCallback callback) {
        this.callback = callback;
    }

    public void onEvent(String origin, String name, Bundle params, long timestamp) {
        callback.onEvent(origin, name, params, timestamp);
    }
}
