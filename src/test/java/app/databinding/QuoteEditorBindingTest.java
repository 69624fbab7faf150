/*
 * Robolectric tests for the quote creator's binding with a ColorSettingsViewModel built with 400.
 * The alignment icons set the model's gravity and the text's gravity, and they dim to mark the
 * selection. Two seek bars bind both ways: one writes the model, and a model change moves the
 * other. The checkbox toggles the row below it.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;

import com.valraro.makeyourbook.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.viewmodel.ColorSettingsViewModel;

/** fragment_quote_creator: alignment icons, the two-way size bars and the signature switch. */
@RunWith(RobolectricTestRunner.class)
public class QuoteEditorBindingTest {

    /**
     * Inflates under AppTheme, binds the model through setColorViewModel and flushes once.
     */
    private static QuoteEditorBinding bind(ColorSettingsViewModel viewModel) {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View root = LayoutInflater.from(context).inflate(R.layout.fragment_quote_creator, null, false);
        QuoteEditorBinding binding = new QuoteEditorBinding(null, root);
        binding.setColorViewModel(viewModel);
        binding.executePendingBindings();
        return binding;
    }

    @Test
    public void alignIconsSetTheGravityOfTheQuoteText() {
        ColorSettingsViewModel viewModel = new ColorSettingsViewModel(400);
        QuoteEditorBinding binding = bind(viewModel);
        // closeIcon sets Gravity.START. Masking getGravity with START ignores any vertical bits
        // the text view also carries. The clicked icon gets alpha 1 and saveIcon 0.4.
        binding.closeIcon.performClick();
        binding.executePendingBindings();
        assertEquals(Gravity.START, (int) viewModel.gravity.get());
        assertEquals(Gravity.START, binding.hexInput.getGravity() & Gravity.START);
        assertEquals(1f, binding.closeIcon.getAlpha(), 0f);
        assertEquals(0.4f, binding.saveIcon.getAlpha(), 0f);

        // shareIcon switches the gravity to END and dims closeIcon to 0.4.
        binding.shareIcon.performClick();
        binding.executePendingBindings();
        assertEquals(Gravity.END, (int) viewModel.gravity.get());
        assertEquals(0.4f, binding.closeIcon.getAlpha(), 0f);
    }

    @Test
    public void sizeBarsWriteTheModelAndTheModelSizesTheText() {
        ColorSettingsViewModel viewModel = new ColorSettingsViewModel(400);
        QuoteEditorBinding binding = bind(viewModel);
        // Progress 5 on greenSeekBar is written into colorComponent, and the text is then 32sp
        // (pixel size divided by scaledDensity).
        binding.greenSeekBar.setProgress(5);
        binding.executePendingBindings();
        assertEquals(5, (int) viewModel.colorComponent.get());
        assertEquals(32f, binding.hexInput.getTextSize() / binding.hexInput.getResources().getDisplayMetrics().scaledDensity, 0.01f);

        // The reverse direction: setFontSizeIndex(5) moves blueSeekBar to 5. The 400 passed to the
        // constructor shows up as hexInput's layout width.
        viewModel.setFontSizeIndex(5);
        binding.executePendingBindings();
        assertEquals(5, binding.blueSeekBar.getProgress());
        assertEquals(400, binding.hexInput.getLayoutParams().width);
    }

    @Test
    public void checkBoxHidesAndShowsTheSignatureRow() {
        ColorSettingsViewModel viewModel = new ColorSettingsViewModel(400);
        QuoteEditorBinding binding = bind(viewModel);
        assertEquals(View.VISIBLE, binding.alphaRow.getVisibility());
        // setChecked(true) followed by performClick toggles the box back to unchecked. In that end
        // state alphaRow is GONE.
        binding.mBoldCheckBox.setChecked(true);
        binding.mBoldCheckBox.performClick();
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.alphaRow.getVisibility());
    }
}
