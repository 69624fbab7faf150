/*
 * Declares the abstract binding for a layout whose only variable is a nullable BookViewModel
 * presenter, which subclasses store through setPresenter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PresenterBaseBinding extends ViewDataBinding {
    @androidx.annotation.Nullable
    public app.viewmodel.BookViewModel mPresenter;

    public PresenterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPresenter(@androidx.annotation.Nullable app.viewmodel.BookViewModel Presenter);

}
