package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Single cover image view. viewModel stays null until setViewModel is called.
 */
public abstract class CoverImageBinding extends ViewDataBinding {
    public final ImageView coverImage;
    public app.viewmodel.BookViewModel viewModel;

    public CoverImageBinding(Object component, View root, int fieldCount, ImageView coverImage) {
        super(component, root, fieldCount);
        this.coverImage = coverImage;
    }

    public abstract void setViewModel(app.viewmodel.BookViewModel p0);
}
