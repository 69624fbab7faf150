/*
 * Exercises the quote designer directly inside QuoteActivity without navigating to it: open
 * installs a QuoteFragment with a fixed quote and waits until it is ready. The tests then press
 * its controls with performClick and check designIndex, fontIndex, the view model's observable
 * fields, the intents it starts and the files it writes. Work posted to the main looper runs only
 * when the test idles the looper, which open and the colour test do explicitly.
 */
package app.design.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.activities.PreviewActivity;
import com.valraro.makeyourbook.activities.QuoteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.base.Screens;
import app.utils.FilterOptions;

@RunWith(RobolectricTestRunner.class)
public class QuoteDesignerTest {

    /**
     * Two bounded waits of at most ten seconds each, idling the main looper: first until
     * App.ready, then until the fragment's viewModel is set. If a deadline passes the method still
     * returns the fragment, and the caller's assertions fail instead.
     */
    private QuoteFragment open(QuoteActivity activity) {
        long ready = System.currentTimeMillis() + 10000;
        while (!App.ready && System.currentTimeMillis() < ready) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        QuoteFragment fragment = new QuoteFragment();
        Bundle bundle = new Bundle();
        // The quote reaches the designer as a JSON string under the key quote.
        bundle.putString("quote", "{\"text\":\"Be kind\",\"author\":\"Ann\"}");
        activity.replaceFragment(fragment, bundle, true);
        long end = System.currentTimeMillis() + 10000;
        while (fragment.viewModel == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return fragment;
    }

    @Test
    public void designAndFontWrapAtTheEndsAndSettingsSurviveReopening() {
        QuoteActivity activity = Robolectric.buildActivity(QuoteActivity.class).setup().get();
        QuoteFragment designer = open(activity);
        assertEquals("Be kind", designer.binding.hexInput.getText().toString());
        // The quote text stays 150 px shorter than the design image.
        assertEquals(designer.binding.previewImage.getHeight() - 150, designer.binding.hexInput.getMaxHeight());
        // Clicking alphaIcon as many times as there are designs must bring designIndex back to
        // start, so the index wraps from the last design to 0.
        int designs = FilterOptions.designs.length;
        int start = designer.designIndex;
        for (int i = 0; i < designs; i++) {
            designer.binding.alphaIcon.performClick();
        }
        assertEquals(start, designer.designIndex);
        // From 0, redIcon steps back and must wrap to designs - 1; with 4 designs, for example, it
        // lands on 3.
        designer.designIndex = 0;
        designer.binding.redIcon.performClick();
        assertEquals(designs - 1, designer.designIndex);
        // From the last font, blueIcon steps forward and wraps to 0, and the view model's hex
        // field then holds option 0.
        designer.fontIndex = FilterOptions.options.length - 1;
        designer.binding.blueIcon.performClick();
        assertEquals(0, designer.fontIndex);
        assertEquals(FilterOptions.options[0], designer.viewModel.hex.get());

        // prepareForExport is expected to keep the chosen indices, since a new QuoteFragment
        // opened in the same activity must start from designs - 1 and font 0.
        designer.prepareForExport();
        QuoteFragment again = open(activity);
        assertEquals(designs - 1, again.designIndex);
        assertEquals(0, again.fontIndex);
    }

    @Test
    public void pickedColoursReachTheQuoteTextAndTheSignature() {
        QuoteActivity activity = Robolectric.buildActivity(QuoteActivity.class).setup().get();
        QuoteFragment designer = open(activity);
        // undoIcon opens the text-colour dialog; Screens.tapSwatch picks swatch 1, and its return
        // value is the colour expected afterwards.
        designer.binding.undoIcon.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        int textColor = Screens.tapSwatch(dialog, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The chosen colour is applied by posted work, so the looper is idled before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(textColor, designer.viewModel.hexColor.get().intValue());
        assertEquals(textColor, designer.binding.hexInput.getCurrentHintTextColor());

        // pickerIcon opens a second dialog for the signature; its choice must reach alphaColor and
        // alphaInput and leave hexColor as the first dialog set it.
        designer.binding.pickerIcon.performClick();
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        int signatureColor = Screens.tapSwatch(second, 3);
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(signatureColor, designer.viewModel.alphaColor.get().intValue());
        assertEquals(signatureColor, designer.binding.alphaInput.getCurrentHintTextColor());
        assertEquals(textColor, designer.viewModel.hexColor.get().intValue());
    }

    @Test
    public void previewShowsTheCardAndShareHandsItOn() {
        QuoteActivity activity = Robolectric.buildActivity(QuoteActivity.class).setup().get();
        QuoteFragment designer = open(activity);
        // redRow starts PreviewActivity with the rendered card as a non-empty byte array under the
        // extra image.
        designer.binding.redRow.performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.getByteArrayExtra("image").length > 0);

        // blueRow wraps a share intent in a chooser; the inner intent carries the share_subject
        // string as its subject.
        designer.binding.blueRow.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.share_subject), share.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void saveWritesTheCardImageWhenPermitted() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        QuoteActivity activity = Robolectric.buildActivity(QuoteActivity.class).setup().get();
        QuoteFragment designer = open(activity);
        // With both storage permissions granted, greenRow writes one image into Pictures, in a
        // folder named after the package; the null check makes a missing folder fail the assertion
        // instead of throwing.
        designer.binding.greenRow.performClick();
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), app.getPackageName());
        assertTrue(dir.listFiles() != null && dir.listFiles().length == 1);
    }
}
