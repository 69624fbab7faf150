/*
 * Declares the book row binding. Five views are fixed in the constructor, and the book and view
 * model sit in mutable fields that subclass setters fill and that click handling reads.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.valraro.makeyourbook.data.Book;

import app.viewmodel.BookViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base for the library row (item_library), holding the avatar, container, author name, cover
 * image and type views.
 */
public abstract class ItemLibraryBinding extends ViewDataBinding {

    public static final int NO_ID;

    /**
     * Assigning book or viewModel directly schedules no rebind; subclasses implement setBook and
     * setViewModel for that.
     */
    public BookViewModel mViewModel;

    /**
     * Starts null; ItemLibraryBindingImpl reads it both when binding and at click time, so a null
     * book leaves the views empty and author clicks ignored.
     */
    public Book mBook;

    public final CircleImageView avatarView;

    public final ConstraintLayout containerView;

    public final TextView authorNameView;

    public final ShapeableImageView imageView;

    public final TextView typeView;

    static {
        NO_ID = 0;
    }

    /**
     * The five views are stored in the given order with no null checks.
     */
    public ItemLibraryBinding(Object bindingComponent, View view, int localFieldCount, CircleImageView avatarView, ConstraintLayout containerView, TextView authorNameView, ShapeableImageView imageView, TextView typeView) {
        super(bindingComponent, view, localFieldCount);
        this.avatarView = avatarView;
        this.containerView = containerView;
        this.authorNameView = authorNameView;
        this.imageView = imageView;
        this.typeView = typeView;
    }

    /**
     * Abstract, so the rebind scheduling lives entirely in the subclass.
     */
    public abstract void setBook(Book book);

    public abstract void setViewModel(BookViewModel viewModel);
}
