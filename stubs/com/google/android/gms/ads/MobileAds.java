/*
 * Stand-in for Google Mobile Ads' MobileAds (the ads SDK at the API this app uses is not served here).
 * initialize reports completion to its listener on the main looper; no ad network is contacted.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static final InitializationStatus STATUS = new InitializationStatus() { };

    /**
     * Reports at once with an empty status; the SDK first starts its ad adapters.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(STATUS));
        }
    }
}
