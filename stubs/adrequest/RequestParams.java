// Stand-in for the ad service's request: its test devices and network extras.
package adrequest;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public class RequestParams {
    public final Set<String> testDevices = new HashSet<>();
    public final Bundle extras = new Bundle();
}
