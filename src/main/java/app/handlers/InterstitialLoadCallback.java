package app.handlers;

import android.app.Activity;

import app.utils.ResultListener;

public class InterstitialLoadCallback extends y3.b_2 {
    public final Activity activity;
    public final ResultListener callback;

    public InterstitialLoadCallback(HomeActivity home, ResultListener callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void a(q3.j_2 loadError) {
        this.callback.onResult(loadError.b);
    }

    @Override
    public void b(Object loadedAd) {
        y3.a_2 ad = (y3.a_2) loadedAd;
        // The callback is attached before d(activity), so dismissed, failed and shown events all
        // reach the listener.
        ad.b(new FullScreenAdCallback(this));
        ad.d(this.activity);
    }
}
