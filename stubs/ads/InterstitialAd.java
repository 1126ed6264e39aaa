// Stand-in for the ad service's interstitial ad: load answers at once with an ad, and show only
// counts and logs that the ad was shown.
package ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import adrequest.RequestParams;

public class InterstitialAd {
    public int shownCount;

    public static void load(Context context, RequestParams request, LoadCallback callback) {
        Log.i("Ads", "Interstitial requested with test devices " + request.testDevices);
        callback.onLoaded(new InterstitialAd());
    }

    public void show(Activity activity) {
        shownCount++;
        Log.i("Ads", "Interstitial shown over " + activity.getClass().getSimpleName());
    }
}
