/*
 * Binds section_library_top_menu to a BookViewModel and steps the section value through 2, 5 and
 * 4. After each step it checks that the matching chip turns primary and that the chip highlighted
 * before turns back to white, so only one chip is highlighted at a time.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

import com.valraro.makeyourbook.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.viewmodel.BookViewModel;

/** section_library_top_menu: the chip of the current section is highlighted (articles 5 on chip 4, authors 4 on chip 5). */
@RunWith(RobolectricTestRunner.class)
public class ChipBarBindingTest {

    @Test
    public void currentSectionHighlightsItsChip() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View root = LayoutInflater.from(context).inflate(R.layout.section_library_top_menu, null, false);
        // The binding is built directly over the inflated root with no DataBindingComponent.
        ChipBarBinding binding = new ChipBarBinding(null, root);
        BookViewModel viewModel = new BookViewModel();
        binding.setViewModel(viewModel);
        int primary = ContextCompat.getColor(context, R.color.colorPrimary);
        int white = ContextCompat.getColor(context, R.color.white);

        // Section 2 highlights chipSecond while chipFirst stays white.
        viewModel.section.set(2);
        binding.executePendingBindings();
        assertEquals(primary, binding.chipSecond.getChipBackgroundColor().getDefaultColor());
        assertEquals(white, binding.chipFirst.getChipBackgroundColor().getDefaultColor());

        viewModel.section.set(5);
        binding.executePendingBindings();
        assertEquals(primary, binding.chipFourth.getChipBackgroundColor().getDefaultColor());
        assertEquals(white, binding.chipSecond.getChipBackgroundColor().getDefaultColor());

        // The last step also confirms that chipFourth, highlighted by section 5, returns to white.
        viewModel.section.set(4);
        binding.executePendingBindings();
        assertEquals(primary, binding.chipFifth.getChipBackgroundColor().getDefaultColor());
        assertEquals(white, binding.chipFourth.getChipBackgroundColor().getDefaultColor());
    }
}
