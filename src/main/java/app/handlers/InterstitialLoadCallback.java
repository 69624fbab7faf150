/*
 * Does the same job as the rewarded-ad callback, but for interstitial ads. A failed load reports
 * the error message to the result listener, and a loaded ad is shown at once over the stored
 * activity. The ad's later events are relayed through FullScreenAdCallback to that same listener.
 */
package app.handlers;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.utils.ResultListener;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Activity activity;
    public final ResultListener callback;

    public InterstitialLoadCallback(BaseActivity home, ResultListener callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadError) {
        // Here the listener gets the SDK's own message text, not a fixed string.
        this.callback.onResult(loadError.getMessage());
    }

    @Override
    public void onAdLoaded(InterstitialAd loadedAd) {
        InterstitialAd ad = loadedAd;
        // The callback is attached before show(activity), so dismissed, failed and shown events all
        // reach the listener.
        ad.setFullScreenContentCallback(new FullScreenAdCallback(this));
        ad.show(this.activity);
    }
}
