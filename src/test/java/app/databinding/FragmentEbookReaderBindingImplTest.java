/*
 * Robolectric tests for the ebook reader screen's data binding, driven through a real
 * EbookReaderSettings model. Each test inflates the layout under the app theme, binds the model,
 * clicks views and then checks either the model's observable fields or the views' visibility and
 * alpha. View state is read only after executePendingBindings, because binding updates queue until
 * they are flushed. Model-only checks can skip that flush.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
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
import org.robolectric.shadows.ShadowLooper;

import viewmodel.EbookReaderSettings;

/** fragment_ebook_reader: the settings panel, full screen, text style toggles and the colour dialog. */
@RunWith(RobolectricTestRunner.class)
public class FragmentEbookReaderBindingImplTest {

    /**
     * Shared setup. It inflates the layout, wraps it in the generated binding with no binding
     * component, attaches the model and flushes once, so every test starts from the model's
     * initial state.
     */
    private static FragmentEbookReaderBindingImpl bind(EbookReaderSettings viewModel) {
        // Inflation goes through AppTheme because the layout's widgets resolve theme attributes,
        // and the bare application context may not carry that theme.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View root = LayoutInflater.from(context).inflate(R.layout.fragment_ebook_reader, null, false);
        FragmentEbookReaderBindingImpl binding = new FragmentEbookReaderBindingImpl(null, root);
        binding.setViewModel(viewModel);
        // Without this first flush, the initial visibilities would not yet reflect the model, and
        // the first GONE check would see the layout's XML defaults.
        binding.executePendingBindings();
        return binding;
    }

    @Test
    public void settingsPanelShowsOnlyOutsideFullScreen() {
        EbookReaderSettings viewModel = new EbookReaderSettings();
        FragmentEbookReaderBindingImpl binding = bind(viewModel);
        // The panel starts hidden and opens only on a click, so the first check pins the initial
        // model state.
        assertEquals(View.GONE, binding.settingsPanel.getVisibility());
        // Clicking brightnessIcon opens the panel. The backward frame stays GONE while the screen
        // is not full screen.
        binding.brightnessIcon.performClick();
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.settingsPanel.getVisibility());
        assertEquals(View.GONE, binding.backwardFrame.getVisibility());

        // closeButton sets fullScreen to TRUE. That one flag hides the panel and the toolbar and
        // shows the backward frame, the reverse of the state before.
        binding.closeButton.performClick();
        binding.executePendingBindings();
        assertEquals(Boolean.TRUE, viewModel.fullScreen.get());
        assertEquals(View.GONE, binding.settingsPanel.getVisibility());
        assertEquals(View.GONE, binding.toolbarLayout.getVisibility());
        assertEquals(View.VISIBLE, binding.backwardFrame.getVisibility());
    }

    @Test
    public void styleIconsChangeTheTextStyle() {
        EbookReaderSettings viewModel = new EbookReaderSettings();
        FragmentEbookReaderBindingImpl binding = bind(viewModel);
        // Three clicks, then one flush. prevPageButton sets alignment to "center", searchButton
        // sets bold and playButton sets line spacing "4". All three must show up in the combined
        // style string.
        binding.prevPageButton.performClick();
        binding.searchButton.performClick();
        binding.playButton.performClick();
        binding.executePendingBindings();
        assertEquals("center", viewModel.textAlign.get());
        assertTrue(viewModel.style.get().contains("text-align:center"));
        assertTrue(viewModel.style.get().contains("font-weight:bold"));
        assertEquals("4", viewModel.lineSpacing.get());
        // The clicked alignment icon is drawn at alpha 1, and an unselected one such as
        // shareButton at 0.4.
        assertEquals(1f, binding.prevPageButton.getAlpha(), 0f);
        assertEquals(0.4f, binding.shareButton.getAlpha(), 0f);

        // A second click on searchButton toggles the weight back to "normal". No flush is needed
        // because only the model is read.
        binding.searchButton.performClick();
        assertEquals("normal", viewModel.fontWeight.get());
    }

    @Test
    public void colourDialogOkSetsTheTextColour() {
        EbookReaderSettings viewModel = new EbookReaderSettings();
        FragmentEbookReaderBindingImpl binding = bind(viewModel);
        binding.menuButton.performClick();
        // menuButton shows an AlertDialog, and getLatestDialog picks it up from Robolectric's
        // record.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog delivers its button callback through a main-looper message, so the looper is
        // idled before the model is read.
        ShadowLooper.idleMainLooper();
        // The cast unboxes the Integer so that assertEquals compares int values. 0xFFFFFFFF shows
        // up in the style string as "#FFFFFF", with its alpha byte dropped.
        assertEquals(0xFFFFFFFF, (int) viewModel.textColor.get());
        assertTrue(viewModel.style.get().contains("color:#FFFFFF"));
    }
}
