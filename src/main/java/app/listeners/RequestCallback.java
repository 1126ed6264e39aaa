package app.listeners;

import com.theengineer.dutchingbetslite.MainActivity;

import f5.LoadCallback;

import g2.LoadError;

import p2.FocusWatcher;

public final class RequestCallback extends LoadCallback {
    public final MainActivity activity;

    public RequestCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onLoaded(Object obj) {
        // The cast throws ClassCastException if the loaded object is not a FocusWatcher.
        this.activity.interstitialAd = (FocusWatcher) obj;
    }

    @Override
    public final void onFailedToLoad(LoadError error) {
        // Null makes FocusChangeListener skip showing it.
        this.activity.interstitialAd = null;
    }
}
