package app.handlers;

import android.app.Activity;

import app.utils.ResultListener;

public class AdLoadCallback extends e4.b_2 {
    public final Activity activity;
    public final ResultListener callback;

    public AdLoadCallback(HomeActivity home, ResultListener callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void a(q3.j_2 loadError) {
        this.callback.onResult(loadError.b);
    }

    @Override
    public void b(Object loadedAd) {
        // The show callback is attached before showing, so the show outcome also reaches callback,
        // after any load error was reported.
        e4.a_2 ad = (e4.a_2) loadedAd;
        ad.a(new ResultCallback(this));
        ad.b(this.activity, x0.f_2.b);
    }
}
