/*
 * Stand-in for Google Mobile Ads' InterstitialAd (see MobileAds). load delivers a blank ad on the
 * main looper; its show reports shown, then dismissed, to the full-screen callback.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        // Never fails and ignores the unit id and request; the SDK fetches an ad or calls
        // onAdFailedToLoad.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new Blank()));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback cb);

    public abstract void show(Activity activity);

    private static final class Blank extends InterstitialAd {
        private FullScreenContentCallback callback;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback cb) {
            this.callback = cb;
        }

        @Override
        public void show(Activity activity) {
            FullScreenContentCallback cb = callback;
            if (cb != null) {
                Handler main = new Handler(Looper.getMainLooper());
                main.post(cb::onAdShowedFullScreenContent);
                main.post(cb::onAdDismissedFullScreenContent);
            }
        }
    }
}
