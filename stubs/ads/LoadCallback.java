// Stand-in for the ad service's load callback.
package ads;

public abstract class LoadCallback {
    public abstract void onLoaded(Object ad);

    public abstract void onFailedToLoad(LoadError error);
}
