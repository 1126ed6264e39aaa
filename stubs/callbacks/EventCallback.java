// Stand-in for the measurement SDK's event listener.
package callbacks;

import android.os.Bundle;

public interface EventCallback {
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
