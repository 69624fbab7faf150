/*
 * Loads a rewarded ad and shows it over the given activity as soon as it arrives. A load failure
 * is reported to the result listener as the error's message text.
 */
package app.handlers;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.utils.ResultListener;

public class AdLoadCallback extends com.google.android.gms.ads.rewarded.RewardedAdLoadCallback {
    public final Activity activity;
    public final ResultListener callback;

    public AdLoadCallback(BaseActivity home, ResultListener callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadError) {
        this.callback.onResult(loadError.getMessage());
    }

    @Override
    public void onAdLoaded(RewardedAd loadedAd) {
        RewardedAd ad = loadedAd;
        ad.setFullScreenContentCallback(new RewardedAdCallback(this));
        // The reward listener is empty, so an earned reward has no effect here.
        ad.show(this.activity, rewardItem -> { });
    }
}
