/*
 * Robolectric test of the retry section's binding. It sets BookViewModel.status to each value in
 * turn and checks which of the progress bar, message and image are visible.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;

import com.valraro.makeyourbook.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.viewmodel.BookViewModel;

/** section_retry: status 1 shows the progress bar, 2 the no-network message and image, 3 neither. */
@RunWith(RobolectricTestRunner.class)
public class LoadingBindingTest {

    @Test
    public void statusPicksProgressOrMessage() {
        // The layout is inflated under AppTheme and wrapped directly in LoadingBinding with no
        // binding component.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View root = LayoutInflater.from(context).inflate(R.layout.section_retry, null, false);
        LoadingBinding binding = new LoadingBinding(null, root);
        BookViewModel viewModel = new BookViewModel();
        // Status is set before the model is attached, so the first flush already renders status 1.
        viewModel.status.set(1);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.progressBar.getVisibility());
        assertEquals(View.GONE, binding.messageView.getVisibility());
        assertEquals(View.GONE, binding.messageImage.getVisibility());

        viewModel.status.set(2);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.progressBar.getVisibility());
        assertEquals(View.VISIBLE, binding.messageView.getVisibility());
        assertEquals(View.VISIBLE, binding.messageImage.getVisibility());

        // For status 3, only the progress bar and the message are checked. The image is not.
        viewModel.status.set(3);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.progressBar.getVisibility());
        assertEquals(View.GONE, binding.messageView.getVisibility());
    }
}
