/*
 * Abstract base for the book title section. It holds the avatar, title, author and divider views,
 * plus the state and book that an implementing binding uses when binding views and handling
 * clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valraro.makeyourbook.data.Book;

import de.hdodenhof.circleimageview.CircleImageView;

import app.viewmodel.BookViewModel;

public abstract class SectionBookTitleBinding extends ViewDataBinding {


    public final CircleImageView avatar;

    public final TextView titleView;

    public final TextView authorView;

    public final View divider;
    public BookViewModel state;
    public Book book;


    /**
     * The ImageView named view is accepted but stored in no field; the other views are assigned by
     * position.
     */
    public SectionBookTitleBinding(Object dataBindingComponent, View root, int localFieldCount, CircleImageView avatar, TextView titleView, ImageView view, TextView authorView, View divider) {
        // localFieldCount tells the base class how many observable slots to reserve. Subclasses
        // pass their own count.
        super(dataBindingComponent, root, localFieldCount);

        this.avatar = avatar;
        this.titleView = titleView;
        this.authorView = authorView;
        this.divider = divider;
    }


    /**
     * state and book are public, so direct assignment skips these setters.
     */
    public abstract void setState(BookViewModel state);




    public abstract void setBook(Book book);

}
