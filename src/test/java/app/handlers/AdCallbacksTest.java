/*
 * Checks the ad load callbacks against ads loaded under Robolectric; each callback gets the
 * activity, a consumer that collects result strings, and the activity again. A loaded interstitial
 * must report shown and then dismissed, and a loaded rewarded ad only success. A failed load must
 * forward the error's message and nothing else.
 */
package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdCallbacksTest {

    @Test
    public void loadedInterstitialReportsShownThenDismissed() {
        BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        List<String> results = new ArrayList<>();
        // results::add collects every reported string in the order it arrives.
        InterstitialAd.load(home, "unit", new AdRequest.Builder().build(), new InterstitialLoadCallback(home, results::add, home));
        // The load answers through the main looper, so idling runs it and the whole show and
        // dismiss sequence before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("The ad was shown.", "The ad was dismissed."), results);
    }

    @Test
    public void loadedRewardedAdReportsSuccessOnDismiss() {
        BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        List<String> results = new ArrayList<>();
        RewardedAd.load(home, "unit", new AdRequest.Builder().build(), new AdLoadCallback(home, results::add, home));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("success"), results);
    }

    @Test
    public void failedLoadReportsItsMessage() {
        BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        List<String> results = new ArrayList<>();
        // onAdFailedToLoad is called directly with error codes 3 and 0; only the message strings
        // reach results, in call order.
        new InterstitialLoadCallback(home, results::add, home).onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
        new AdLoadCallback(home, results::add, home).onAdFailedToLoad(new LoadAdError(0, "Internal error.", "com.google.android.gms.ads"));
        assertEquals(Arrays.asList("No fill.", "Internal error."), results);
    }
}
