/*
 * Applies a colour chosen in the picker dialog to one of three owners, picked by which constructor
 * built the listener: the quote fragment's text colour, a BindingAdapters text colour, or an
 * e-book reader's text colour. The target and view are held as Object and cast back in onClick
 * according to kind, so kind and the constructor's argument types must stay paired.
 */
package app.design.handlers;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import app.viewmodel.BindingAdapters;
import viewmodel.EbookReaderSettings;

public final class ColorChangeListener implements ColorPickerClickListener {
    /**
     * 0 for QuoteFragment, 1 for BindingAdapters, 2 for EbookReaderSettings; any kind other than 0
     * or 2 falls to the BindingAdapters branch.
     */
    public final int kind;
    public final Object target;
    public final Object view;

    public ColorChangeListener(QuoteFragment quoteFragment, ImageView imageView) {
        this.kind = 0;
        this.target = quoteFragment;
        this.view = imageView;
    }

    public ColorChangeListener(BindingAdapters bindingAdapters, View view) {
        this.kind = 1;
        this.target = bindingAdapters;
        this.view = view;
    }

    public ColorChangeListener(EbookReaderSettings ebookSettings, View view) {
        this.kind = 2;
        this.target = ebookSettings;
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i, Integer[] numArr) {
        switch (this.kind) {
            case 0:
                QuoteFragment quoteFragment = (QuoteFragment) this.target;
                ImageView imageView = (ImageView) this.view;
                quoteFragment.viewModel.hexColor.set(i);
                // The hex input's hint colour follows the new colour, matching how
                // DesignInitRunnable sets it from the saved text colour.
                quoteFragment.binding.hexInput.setHintTextColor(i);
                imageView.setColorFilter(i);
                return;
            case 2:
                // The e-book reader's text colour: stored, applied to the content, shown on the swatch.
                EbookReaderSettings ebookSettings = (EbookReaderSettings) this.target;
                ebookSettings.textColor.set(i);
                ebookSettings.updateStyle();
                ((ImageView) this.view).setColorFilter(i);
                return;
            default:
                BindingAdapters bindingAdapters = (BindingAdapters) this.target;
                View view = (View) this.view;
                bindingAdapters.textColor.set(i);
                ((ImageView) view).setColorFilter(i);
                return;
        }
    }
}
