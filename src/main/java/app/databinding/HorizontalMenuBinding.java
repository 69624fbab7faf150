/*
 * Abstract base for a binding built around a horizontal scroll view: it keeps that view and a
 * presenter field, and leaves setPresenter to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.BookViewModel;

public abstract class HorizontalMenuBinding extends ViewDataBinding {
    public BookViewModel presenter;
    public final HorizontalScrollView scrollView;

    public HorizontalMenuBinding(Object obj, View view, int i, HorizontalScrollView horizontalScrollView) {
        super(obj, view, i);
        this.scrollView = horizontalScrollView;
    }

    public abstract void setPresenter(BookViewModel bookViewModel);
}
