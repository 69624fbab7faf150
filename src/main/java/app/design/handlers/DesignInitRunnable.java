/*
 * Runs one of two layout-dependent steps for a QuoteFragment, chosen by mode. Mode 0 builds the
 * colour view model from the root's width, restores each saved design setting from prefs and then
 * binds the model; any other mode caps the hex input's height from the preview image's height.
 * Both read measured sizes, which Android reports as 0 before layout.
 */
package app.design.handlers;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.Gravity;

import com.valraro.makeyourbook.BR;

import app.utils.FilterOptions;
import app.viewmodel.ColorSettingsViewModel;

public final class DesignInitRunnable implements Runnable {
    public final int mode;
    public final QuoteFragment owner;

    public DesignInitRunnable(QuoteFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Restore the saved design settings once the layout has its width
                QuoteFragment quoteFragment = owner;
                int width = quoteFragment.binding.getRoot().getWidth();
                // A new view model replaces any earlier one, so the restore below and the binding
                // at the end all work on this instance.
                quoteFragment.viewModel = new ColorSettingsViewModel(width);

                // Preference keys are the fragment's simple class name plus a suffix, so
                // "QuoteFragment" and "design_index" give "QuoteFragmentdesign_index".
                quoteFragment.designIndex = quoteFragment.prefs.getInt(QuoteFragment.class.getSimpleName() + "design_index",
                        1).intValue();
                // designIndex indexes FilterOptions.designs directly, so a stored value outside
                // the array throws ArrayIndexOutOfBoundsException; the default is 1.
                quoteFragment.binding.previewImage.setImageResource(FilterOptions.designs[quoteFragment.designIndex]);

                quoteFragment.fontIndex = quoteFragment.prefs.getInt(QuoteFragment.class.getSimpleName() + "font_index",
                        5).intValue();
                // fontIndex is assigned first because applyFont is called without an argument.
                quoteFragment.applyFont();

                quoteFragment.viewModel.textAlign.set(quoteFragment.prefs.getInt(QuoteFragment.class.getSimpleName() + "text_align",
                        Gravity.CENTER));
                quoteFragment.viewModel.hexColor.set(quoteFragment.prefs.getInt(QuoteFragment.class.getSimpleName() + "text_color",
                        Color.WHITE));
                quoteFragment.viewModel.alphaColor.set(quoteFragment.prefs.getInt(QuoteFragment.class.getSimpleName() + "signature_color",
                        Color.WHITE));
                // The hint colours are read again from the same keys and defaults as hexColor and
                // alphaColor, so hints and view model start out equal.
                quoteFragment.binding.hexInput.setHintTextColor(quoteFragment.prefs.getInt(QuoteFragment.class.getSimpleName() + "text_color",
                        Color.WHITE).intValue());
                quoteFragment.binding.alphaInput.setHintTextColor(quoteFragment.prefs.getInt(QuoteFragment.class.getSimpleName() + "signature_color",
                        Color.WHITE).intValue());
                // The icon tints are read back from the view model after it was set above, so they
                // show the restored colours.
                quoteFragment.binding.undoIcon.setColorFilter(quoteFragment.viewModel.hexColor.get().intValue(), PorterDuff.Mode.SRC_ATOP);
                quoteFragment.binding.pickerIcon.setColorFilter(quoteFragment.viewModel.alphaColor.get().intValue(), PorterDuff.Mode.SRC_ATOP);
                // Size and width settings are stored as small indices with defaults 3, 1 and 3,
                // passed to the view model's setters.
                quoteFragment.viewModel.setColorComponent(quoteFragment.prefs.getInt(QuoteFragment.class.getSimpleName() + "text_size",
                        3).intValue());
                quoteFragment.viewModel.setAlphaComponent(quoteFragment.prefs.getInt(QuoteFragment.class.getSimpleName() + "signature_size",
                        1).intValue());
                quoteFragment.viewModel.setFontSizeIndex(quoteFragment.prefs.getInt(QuoteFragment.class.getSimpleName() + "text_width",
                        3).intValue());
                ColorSettingsViewModel colorSettingsViewModel = quoteFragment.viewModel;
                int gravity = quoteFragment.prefs.getInt(QuoteFragment.class.getSimpleName() + "gravity", 1).intValue();
                // Gravity is set and notified only when it is unset or differs; a stored 1 with a
                // current 1 sends no notification.
                if (colorSettingsViewModel.gravity.get() == null || colorSettingsViewModel.gravity.get().intValue() != gravity) {
                    colorSettingsViewModel.gravity.set(gravity);
                    colorSettingsViewModel.notifyPropertyChanged(BR.gravity);
                }
                // The binding receives the view model only after every field is filled, so the
                // first binding pass sees the restored values.
                quoteFragment.binding.setColorViewModel(quoteFragment.viewModel);
                return;
            default:
                QuoteFragment quoteFragment2 = owner;
                // The maximum height is the preview height minus 150 pixels; a 900-pixel preview
                // gives 750.
                quoteFragment2.binding.hexInput.setMaxHeight(quoteFragment2.binding.previewImage.getHeight() - 150);
                return;
        }
    }
}
