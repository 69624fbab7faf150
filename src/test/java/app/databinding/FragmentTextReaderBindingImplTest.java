/*
 * Robolectric tests for the text reader screen's binding against a BindingAdapters model. Clicks
 * on the style panel's icons must change both the model and the sample text view titleFirst. Each
 * view check follows an executePendingBindings flush. The font bar is two-way: moving it writes
 * progress into the model and, from there, the text size. The colour picker test goes through the
 * dialog's swatch and its OK button, then idles the looper before reading.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.valraro.makeyourbook.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.viewmodel.BindingAdapters;

/** fragment_text_reader: the style panel's icons and the two-way font-size bar act on the reading text. */
@RunWith(RobolectricTestRunner.class)
public class FragmentTextReaderBindingImplTest {

    /**
     * Inflates under AppTheme, binds the model and flushes once, so each test sees the model's
     * initial values already applied.
     */
    private static FragmentTextReaderBindingImpl bind(BindingAdapters viewModel) {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View root = LayoutInflater.from(context).inflate(R.layout.fragment_text_reader, null, false);
        FragmentTextReaderBindingImpl binding = new FragmentTextReaderBindingImpl(null, root);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        return binding;
    }

    @Test
    public void panelOpensAndAlignmentAndBoldReachTheText() {
        BindingAdapters viewModel = new BindingAdapters();
        FragmentTextReaderBindingImpl binding = bind(viewModel);
        // sortContainer, the style panel, starts GONE. Clicking fontIcon both shows it and flips
        // the icon vertically (scaleY -1) to mark it open.
        assertEquals(View.GONE, binding.sortContainer.getVisibility());
        binding.fontIcon.performClick();
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.sortContainer.getVisibility());
        assertEquals(-1f, binding.fontIcon.getScaleY(), 0f);

        // iconFirst sets centre gravity on titleFirst and becomes the only full-alpha alignment
        // icon. Its siblings, such as iconThird, drop to 0.4.
        binding.iconFirst.performClick();
        binding.executePendingBindings();
        assertEquals(Gravity.CENTER, binding.titleFirst.getGravity());
        assertEquals(1f, binding.iconFirst.getAlpha(), 0f);
        assertEquals(0.4f, binding.iconThird.getAlpha(), 0f);

        // iconFourth turns bold on. assertSame proves that the exact Typeface object held by the
        // model is the one set on the text view.
        binding.iconFourth.performClick();
        binding.executePendingBindings();
        assertTrue(viewModel.bold.get());
        assertSame(viewModel.typeface.get(), binding.titleFirst.getTypeface());
        assertEquals(1f, binding.iconFourth.getAlpha(), 0f);
    }

    @Test
    public void fontBarWritesProgressAndSizesTheText() {
        BindingAdapters viewModel = new BindingAdapters();
        FragmentTextReaderBindingImpl binding = bind(viewModel);
        // setProgress fires the seek bar's change listener, and the two-way binding copies the
        // value into viewModel.progress.
        binding.fontSeekBar.setProgress(30);
        binding.executePendingBindings();
        assertEquals(30, viewModel.progress);
        // getTextSize returns pixels. Dividing by scaledDensity turns that back into sp, so
        // progress 30 must give 30sp.
        float sp = binding.titleFirst.getTextSize() / binding.titleFirst.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(30f, sp, 0.01f);
    }

    @Test
    public void spacingDoublesLineHeightAndHiddenHidesThePanel() {
        BindingAdapters viewModel = new BindingAdapters();
        FragmentTextReaderBindingImpl binding = bind(viewModel);
        // iconSeventh doubles the line spacing multiplier to 2.
        binding.iconSeventh.performClick();
        binding.executePendingBindings();
        assertEquals(2f, binding.titleFirst.getLineSpacingMultiplier(), 0f);
        // Setting hidden hides the whole root view, not just the panel.
        viewModel.hidden.set(true);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.getRoot().getVisibility());
    }

    @Test
    public void pickedColourColoursTheText() {
        BindingAdapters viewModel = new BindingAdapters();
        FragmentTextReaderBindingImpl binding = bind(viewModel);
        // iconFifth opens the colour dialog. Swatches are found by content description, so
        // "#FFFF0000" selects the one whose ARGB value the model must then hold.
        binding.iconFifth.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ArrayList<View> swatches = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(swatches, "#FFFF0000", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        swatches.get(0).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The OK callback arrives as a looper message. Only after idling and flushing do the model
        // and titleFirst's colour both equal 0xFFFF0000.
        shadowOf(Looper.getMainLooper()).idle();
        binding.executePendingBindings();
        assertEquals(0xFFFF0000, (int) viewModel.textColor.get());
        assertEquals(0xFFFF0000, binding.titleFirst.getCurrentTextColor());
    }
}
