package app.design.handlers;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import app.colordialog.ColorDialogListener;
import app.viewmodel.BindingAdapters;

/**
 * Dialog colour callback; the constructor used sets kind, which decides how target and view are
 * cast.
 */
public final class ColorChangeListener implements ColorDialogListener {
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

    @Override
    public final void onColorChanged(DialogInterface dialogInterface, int i, Integer[] numArr) {
        switch (this.kind) {
            case 0:
                QuoteFragment quoteFragment = (QuoteFragment) this.target;
                ImageView imageView = (ImageView) this.view;
                // Text colour, quote hint and the tapped swatch all take the chosen colour.
                quoteFragment.viewModel.textColor.e(i);
                quoteFragment.binding.quoteText.setHintTextColor(i);
                imageView.setColorFilter(i);
                return;
            default:
                BindingAdapters bindingAdapters = (BindingAdapters) this.target;
                View view = (View) this.view;
                // Stores the colour on the adapters; the view passed in must be an ImageView.
                bindingAdapters.color.e(i);
                ((ImageView) view).setColorFilter(i);
                return;
        }
    }
}
