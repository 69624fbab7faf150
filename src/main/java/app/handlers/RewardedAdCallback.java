/*
 * Forwards full-screen ad outcomes to parent.callback as a string. A failure to show passes the
 * AdError's message, and a dismissal passes the literal "success", so a listener can only tell the
 * two apart by that text. Other FullScreenContentCallback events keep their do-nothing defaults.
 */
package app.handlers;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Reports the show outcome through the owning AdLoadCallback's listener. An error sends its
 * message.
 */
public class RewardedAdCallback extends FullScreenContentCallback {
    /**
     * parent.callback is read when each event fires, not at construction.
     */
    public final AdLoadCallback parent;

    public RewardedAdCallback(AdLoadCallback adLoadCallback) {
        this.parent = adLoadCallback;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.parent.callback.onResult(adError.getMessage());
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.parent.callback.onResult("success");
    }
}
