/*
 * Handles clicks on the quote editor's controls, with the action code given at construction
 * choosing the behaviour: step the design or font index back by one, open a circular colour picker
 * whose ok button hands the result to a ColorSelectListener, or share the quote. Each branch reads
 * and writes fields of the owning QuoteFragment directly, so the fragment's indices, viewModel and
 * quoteExporter must be set up before a click arrives.
 */
package app.design.handlers;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.callbacks.ColorSelectListener;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.R;

import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Action code: 0 steps to the previous design, 1 to the previous font, 2 opens the colour
     * picker, and any other value shares.
     */
    public final int action;
    public final QuoteFragment owner;

    public ActionClickListener(QuoteFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                QuoteFragment quoteFragment = owner;
                // No lower bound is checked in this class, so changeDesign receives the
                // decremented value as is; a designIndex of 1 becomes 0.
                int i = quoteFragment.designIndex - 1;
                quoteFragment.designIndex = i;
                quoteFragment.changeDesign(i);
                return;
            case 1:
                QuoteFragment quoteFragment2 = owner;
                // As with the design, the font index is decremented without a check, so 5 becomes
                // 4.
                int i2 = quoteFragment2.fontIndex - 1;
                quoteFragment2.fontIndex = i2;
                quoteFragment2.changeFont(i2);
                return;
            case 2:
                QuoteFragment quoteFragment3 = owner;
                Objects.requireNonNull(quoteFragment3);
                // The cast requires the clicked view to be an ImageView; attaching this listener
                // with action 2 to any other view type throws ClassCastException.
                ImageView colorImageSetting = (ImageView) view;
                FragmentActivity activity = quoteFragment3.getActivity();
                ColorPickerDialogBuilder colorPickerDialogBuilder = ColorPickerDialogBuilder.with(activity);
                colorPickerDialogBuilder.setTitle("Choose color");
                colorPickerDialogBuilder.wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE);
                colorPickerDialogBuilder.density(12);
                // Live selection while dragging does nothing, so only the ok button applies a
                // colour and cancel leaves everything unchanged.
                colorPickerDialogBuilder.setOnColorSelectedListener(NoOpColorListener.INSTANCE);
                ColorSelectListener colorSelectListener = new ColorSelectListener(quoteFragment3, colorImageSetting);
                colorPickerDialogBuilder.setPositiveButton("ok", colorSelectListener);
                NoOpDialogClickListener noOpDialogClickListener = NoOpDialogClickListener.INSTANCE;
                colorPickerDialogBuilder.setNegativeButton("cancel", noOpDialogClickListener);
                colorPickerDialogBuilder.build().show();
                return;
            default:
                QuoteFragment quoteFragment4 = owner;
                Objects.requireNonNull(quoteFragment4);
                // Failures while sharing are printed and shown in a message, so this click cannot
                // crash the screen.
                try {
                    // An open settings panel is closed first instead of sharing
                    if (quoteFragment4.viewModel.resetVisible.get().booleanValue()) {
                        quoteFragment4.viewModel.resetVisible.set(Boolean.FALSE);
                    } else {
                        // prepareForExport runs before share is called, in the same order the
                        // toolbar's preview and save paths use.
                        quoteFragment4.prepareForExport();
                        quoteFragment4.quoteExporter.share(quoteFragment4.getString(R.string.share_subject), quoteFragment4.getString(R.string.share_text));
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    App.showToast(quoteFragment4.getString(R.string.share_failed));
                    return;
                }
        }
    }
}
