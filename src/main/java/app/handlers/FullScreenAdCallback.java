package app.handlers;

/**
 * Each show outcome sends a fixed message to the owner's listener. The error details are not
 * forwarded.
 */
public class FullScreenAdCallback extends q3.i_2 {
    public final InterstitialLoadCallback owner;

    public FullScreenAdCallback(InterstitialLoadCallback interstitialLoadCallback) {
        this.owner = interstitialLoadCallback;
    }

    @Override
    public void a() {
        this.owner.callback.onResult("The ad was dismissed.");
    }

    @Override
    public void b(q3.a_2 adError) {
        this.owner.callback.onResult("The ad failed to show.");
    }

    @Override
    public void c() {
        this.owner.callback.onResult("The ad was shown.");
    }
}
