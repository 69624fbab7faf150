/*
 * Declares the binding for the main screen. The constructor stores one frame layout, one shaped
 * image and four nested bindings as final fields, while the view model stays a plain mutable field
 * that a subclass sets through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.viewmodel.BookViewModel;

/**
 * Base for activity_main: the fragment container, the image and the four included sections
 * (app bar, home menu, retry and footer). HomeScreenBindingImpl supplies the binding logic.
 */
public abstract class HomeScreenBinding extends ViewDataBinding {

    public final FrameLayout container;

    public final QuoteActionsBaseBinding quoteActionsBinding;

    public final AppBarBinding appBarBinding;

    public final PresenterBaseBinding presenterBinding;

    public final ShapeableImageView image;

    public final LoadingBaseBinding retryBinding;

    /**
     * Not final and not assigned in the constructor, so it starts null; writing it directly
     * schedules nothing here.
     */
    public BookViewModel viewModel;

    /**
     * Views are stored exactly as passed, with no null checks.
     */
    public HomeScreenBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, QuoteActionsBaseBinding quoteActionsBinding, AppBarBinding appBarBinding, PresenterBaseBinding presenterBinding, ShapeableImageView image, LoadingBaseBinding retryBinding) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.quoteActionsBinding = quoteActionsBinding;
        this.appBarBinding = appBarBinding;
        this.presenterBinding = presenterBinding;
        this.image = image;
        this.retryBinding = retryBinding;
    }

    public abstract void setViewModel(BookViewModel viewModel);
}
