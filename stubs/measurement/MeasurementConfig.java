// Stand-in for the measurement library's configuration: the flags that are on.
package measurement;

import java.util.HashSet;
import java.util.Set;

public class MeasurementConfig {
    public final Set<String> enabledFlags = new HashSet<>();

    public boolean isEnabled(String appId, String flag) {
        return enabledFlags.contains(flag);
    }
}
