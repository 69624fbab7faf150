/*
 * Abstract binding for a screen made of a content frame, an included app bar binding and an
 * included retry binding, plus the bound BookViewModel; subclasses implement setViewModel. NO_ID
 * is fixed at 0 in a static initializer.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.BookViewModel;

public abstract class ScreenBinding extends ViewDataBinding {

    public final AppBarBinding appBarBinding;
    public final FrameLayout container;
    public final LoadingBaseBinding retryBinding;
    public BookViewModel viewModel;
    public static final int NO_ID;

    static {
        NO_ID = 0;
    }

    public ScreenBinding(Object _bindingComponent, View _root, int localFieldCount, FrameLayout container, AppBarBinding appBar, LoadingBaseBinding retry) {
        super(_bindingComponent, _root, localFieldCount);
        this.container = container;
        this.appBarBinding = appBar;
        this.retryBinding = retry;
    }
    public abstract void setViewModel(BookViewModel viewModel);
}
