/*
 * Forwards each full-screen event of an interstitial ad to the listener held by the
 * InterstitialLoadCallback that created it, as a fixed English message: dismissed, failed to show,
 * or shown. The AdError details are not passed on.
 */
package app.handlers;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class FullScreenAdCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback owner;

    public FullScreenAdCallback(InterstitialLoadCallback interstitialLoadCallback) {
        this.owner = interstitialLoadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.owner.callback.onResult("The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.owner.callback.onResult("The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.owner.callback.onResult("The ad was shown.");
    }
}
