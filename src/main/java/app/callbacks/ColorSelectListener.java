/*
 * Reacts to a color picker's confirm click. It stores the chosen color in the quote fragment's
 * view model, then tints the alpha input's hint text and the given image view.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.widget.ImageView;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import app.design.handlers.QuoteFragment;

public final class ColorSelectListener implements ColorPickerClickListener {

    public final Object model, imageView;

    public ColorSelectListener(QuoteFragment model, ImageView imageView) {
        this.model = model;
        this.imageView = imageView;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        // Both fields are typed Object, so these casts rely on the constructor having stored a
        // QuoteFragment and an ImageView.
        QuoteFragment term = (QuoteFragment) model;
        ImageView view = (ImageView) imageView;
        term.viewModel.alphaColor.set(selectedColor);

        term.binding.alphaInput.setHintTextColor(selectedColor);
        view.setColorFilter(selectedColor);
    }

}
