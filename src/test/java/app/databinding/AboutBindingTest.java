/*
 * Inflates fragment_about, wraps the root in AboutBinding, sets an AppInfo and runs the pending
 * bindings. It checks that versionName reaches titleText and that the rate row starts ACTION_VIEW
 * on the market URI for this package. With a null item, clicks on the other rows must start
 * nothing.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.valraro.makeyourbook.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.model.AppInfo;

/** fragment_about: the version shows, and the rate row opens the store page; no item, no action. */
@RunWith(RobolectricTestRunner.class)
public class AboutBindingTest {

    /**
     * A built Activity is used so its shadow records the activities that clicks start.
     */
    private final Activity context = Robolectric.buildActivity(Activity.class).setup().get();

    private AboutBinding bind(AppInfo item) {
        View root = LayoutInflater.from(context).inflate(R.layout.fragment_about, null, false);
        // The first argument is the DataBindingComponent, which these layouts don't need.
        AboutBinding binding = new AboutBinding(null, root);
        binding.setItem(item);
        // executePendingBindings applies values right away instead of on the next frame.
        binding.executePendingBindings();
        return binding;
    }

    @Test
    public void rateRowOpensTheStorePageOfThisApp() {
        AppInfo info = new AppInfo();
        info.versionName = "3.1";
        AboutBinding binding = bind(info);
        assertEquals("3.1", binding.titleText.getText().toString());
        binding.mboundView2.performClick();
        Intent intent = Shadows.shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + context.getPackageName(), intent.getDataString());
    }

    @Test
    public void rowsDoNothingWithoutAnItem() {
        AboutBinding binding = bind(null);
        binding.mboundView3.performClick();
        binding.mboundView4.performClick();
        // A null next activity means no click started one.
        assertNull(Shadows.shadowOf(context).getNextStartedActivity());
    }
}
