/*
 * Abstract base for the retry section binding. It holds the message image and a viewModel that an
 * implementing class sets through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * The retry section (section_retry) and its message image. viewModel stays null until
 * setViewModel is called.
 */
public abstract class LoadingBaseBinding extends ViewDataBinding {
    public final ImageView messageImage;
    public app.viewmodel.BookViewModel viewModel;

    public LoadingBaseBinding(Object component, View root, int fieldCount, ImageView messageImage) {
        super(component, root, fieldCount);
        // The subclass hands in the image after view mapping.
        this.messageImage = messageImage;
    }

    public abstract void setViewModel(app.viewmodel.BookViewModel p0);
}
