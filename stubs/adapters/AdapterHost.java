// Stand-in for the ad service's mediation host: it builds requests for its configuration.
package adapters;

import ads.LoadRequest;

public class AdapterHost {
    public final Object config;

    public AdapterHost(Object config) {
        this.config = config;
    }

    public LoadRequest createRequest(Object config, Object context, String format, Object listener, Object extras) {
        return new LoadRequest(config, format);
    }
}
