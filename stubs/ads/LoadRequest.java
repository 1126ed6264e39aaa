// Stand-in for the ad service's ad load request for one configuration and format.
package ads;

public class LoadRequest {
    public final Object config;
    public final String format;

    public LoadRequest(Object config, String format) {
        this.config = config;
        this.format = format;
    }

    public LoadResult build() {
        return new LoadResult(config, format);
    }
}
