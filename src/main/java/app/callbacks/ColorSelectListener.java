package app.callbacks;

import android.content.DialogInterface;
import android.widget.ImageView;

import app.colorpicker.ColorSelectCallback;
import app.design.handlers.QuoteFragment;

/**
 * Applies the picked color to the stored hint color, the quote input's hint and the image view.
 * The dialog and allColors are ignored.
 */
public final class ColorSelectListener implements ColorSelectCallback {

    public final Object model, imageView;

    public ColorSelectListener(QuoteFragment model, ImageView imageView) {
        this.model = model;
        this.imageView = imageView;
    }

    @Override
    public void onColorSelected(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        QuoteFragment term = (QuoteFragment) model;
        ImageView view = (ImageView) imageView;
        term.viewModel.hintColor.e(selectedColor);

        term.binding.quoteInput.setHintTextColor(selectedColor);
        view.setColorFilter(selectedColor);
    }

}
