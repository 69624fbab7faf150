/*
 * Declares the base binding for a horizontally scrolling chip row. It keeps the scroll view found
 * in the layout and a view model variable, which a subclass sets through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.BookViewModel;

public abstract class AbstractChipFilterBinding extends ViewDataBinding {
    // views
    public final HorizontalScrollView chipScrollView;
    // variables
    public BookViewModel mViewModel;

    public AbstractChipFilterBinding(Object _bindingComponent, View _root,
        int _localFieldCount, HorizontalScrollView chipScrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chipScrollView = chipScrollView;
    }

    public abstract void setViewModel(BookViewModel viewModel);
}
