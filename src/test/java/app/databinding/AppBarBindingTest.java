/*
 * Binds section_app_bar to a BookViewModel and checks the visibilities it derives. On the home
 * screen without search, the menu and title show while back and the barrier are gone, and clicking
 * the menu button sets showMenu. Off home with search on, the search button and title hide while
 * back and the barrier show.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** section_app_bar: home shows search and menu instead of back, searching swaps the title, the menu icon toggles the menu. */
@RunWith(RobolectricTestRunner.class)
public class AppBarBindingTest {

    @Test
    public void barFollowsTheScreenAndTheMenuIconTogglesTheMenu() {
        // A themed context lets theme attributes in the layout resolve during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View root = LayoutInflater.from(context).inflate(R.layout.section_app_bar, null, false);
        AppBarBindingImpl binding = new AppBarBindingImpl(null, root);
        BookViewModel viewModel = new BookViewModel();
        viewModel.isHomeScreen.set(true);
        viewModel.showSearch.set(false);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.menuButton.getVisibility());
        assertEquals(View.GONE, binding.backIcon.getVisibility());
        assertEquals(View.VISIBLE, binding.title.getVisibility());
        assertEquals(View.GONE, binding.appBarBarrier.getVisibility());

        // The click writes showMenu on the view model; pending bindings are flushed before reading
        // it.
        binding.menuButton.performClick();
        binding.executePendingBindings();
        assertTrue(viewModel.showMenu.get());

        // Both flags change before a single executePendingBindings, so the assertions see their
        // combined effect.
        viewModel.isHomeScreen.set(false);
        viewModel.showSearch.set(true);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.searchButton.getVisibility());
        assertEquals(View.VISIBLE, binding.backIcon.getVisibility());
        assertEquals(View.GONE, binding.title.getVisibility());
        assertEquals(View.VISIBLE, binding.appBarBarrier.getVisibility());
    }
}
