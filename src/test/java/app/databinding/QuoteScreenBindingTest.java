/*
 * Robolectric test of QuoteActivity's screen binding after full setup. It checks that the included
 * app bar and retry bindings share the activity's model, then flips status and showTopBar and
 * flushes to check that the container and the app bar follow.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.valraro.makeyourbook.activities.QuoteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** activity_quote: the app bar follows showTopBar, the container shows only when loaded (status 3). */
@RunWith(RobolectricTestRunner.class)
public class QuoteScreenBindingTest {

    @Test
    public void appBarAndContainerFollowTheViewModel() {
        QuoteActivity activity = Robolectric.buildActivity(QuoteActivity.class).setup().get();
        ScreenBinding binding = activity.binding;
        // assertSame checks identity: both included bindings hold the activity's own model, not
        // copies.
        assertSame(activity.viewModel, binding.appBarBinding.viewModel);
        assertSame(activity.viewModel, binding.retryBinding.viewModel);

        // Status 1 with the top bar off hides both the container and the app bar.
        activity.viewModel.status.set(1);
        activity.viewModel.showTopBar.set(false);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.container.getVisibility());
        assertEquals(View.GONE, binding.appBarBinding.getRoot().getVisibility());

        // Status 3 with the top bar on shows both.
        activity.viewModel.status.set(3);
        activity.viewModel.showTopBar.set(true);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.container.getVisibility());
        assertEquals(View.VISIBLE, binding.appBarBinding.getRoot().getVisibility());
    }
}
