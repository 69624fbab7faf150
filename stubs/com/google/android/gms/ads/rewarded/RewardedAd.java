/*
 * Stand-in for Google Mobile Ads' RewardedAd (see MobileAds). load delivers a blank ad on the main
 * looper; its show reports shown, then dismissed, to the full-screen callback, and grants no reward.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        // Never fails; the SDK fetches an ad or calls onAdFailedToLoad.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new Blank()));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback cb);

    public abstract void show(Activity activity, OnUserEarnedRewardListener l);

    private static final class Blank extends RewardedAd {
        private FullScreenContentCallback callback;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback cb) {
            this.callback = cb;
        }

        @Override
        public void show(Activity activity, OnUserEarnedRewardListener l) {
            FullScreenContentCallback cb = callback;
            if (cb != null) {
                Handler main = new Handler(Looper.getMainLooper());
                main.post(cb::onAdShowedFullScreenContent);
                main.post(cb::onAdDismissedFullScreenContent);
            }
        }
    }
}
