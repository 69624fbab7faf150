/*
 * Robolectric test of the search screen binding. It sets BookViewModel.resultCount and flushes,
 * checking that the count appears as text and that -1 hides the status row.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;

import com.valraro.makeyourbook.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.viewmodel.BookViewModel;

/** fragment_search: the result count is shown as text, and -1 hides the status row. */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentBindingTest {

    /**
     * Unlike the other helpers, this one only inflates and wraps the layout. The test attaches the
     * model itself.
     */
    private static SearchFragmentBindingImpl bind() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View root = LayoutInflater.from(context).inflate(R.layout.fragment_search, null, false);
        return new SearchFragmentBindingImpl(null, root);
    }

    @Test
    public void countIsShownAndMinusOneHidesTheStatusRow() {
        SearchFragmentBindingImpl binding = bind();
        BookViewModel viewModel = new BookViewModel();
        binding.setViewModel(viewModel);
        // The count is set after the model is attached, and the flush renders the int 12 as the
        // text "12".
        viewModel.resultCount.set(12);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.statusLayout.getVisibility());
        assertEquals("12", binding.searchStatus.getText().toString());

        // -1 hides the status row entirely.
        viewModel.resultCount.set(-1);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.statusLayout.getVisibility());
    }
}
