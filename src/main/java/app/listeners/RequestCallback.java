/*
 * Stores interstitial load results on the activity: a loaded object replaces
 * MainActivity.interstitialAd, and a failed load sets it back to null, which FocusChangeListener
 * checks before showing the ad.
 */
package app.listeners;

import com.theengineer.dutchingbetslite.MainActivity;

import ads.InterstitialAd;
import ads.LoadCallback;
import ads.LoadError;

public final class RequestCallback extends LoadCallback {
    public final MainActivity activity;

    public RequestCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onLoaded(Object obj) {
        // The cast throws ClassCastException if the loaded object is not an InterstitialAd.
        this.activity.interstitialAd = (InterstitialAd) obj;
    }

    @Override
    public final void onFailedToLoad(LoadError error) {
        this.activity.interstitialAd = null;
    }
}
