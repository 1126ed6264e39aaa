// Stand-in for the ad service's loaded ad: the configuration and format it was loaded for.
package ads;

public class LoadResult {
    public final Object config;
    public final String format;

    public LoadResult(Object config, String format) {
        this.config = config;
        this.format = format;
    }
}
