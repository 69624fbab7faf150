/*
 * Holds the views of a book card layout and declares setters for the book and view model bound
 * into it, which concrete subclasses must implement.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.valraro.makeyourbook.data.Book;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class BookCardBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final CircleImageView authorAvatar;
    public final LinearLayout bookLayout;
    public final TextView authorName;
    public final ShapeableImageView cardCover;
    public final TextView titleText;
    public Book book;
    public app.viewmodel.BookViewModel viewModel;

    /**
     * The constructor hands component, root and field count to ViewDataBinding, then stores each
     * view under a new name, so avatarImage becomes authorAvatar and cardLayout becomes
     * bookLayout.
     */
    public BookCardBinding(Object component, View root, int fieldCount, CircleImageView avatarImage, LinearLayout cardLayout, TextView subtitleText, ShapeableImageView cardCover, TextView titleText) {
        super(component, root, fieldCount);
        this.authorAvatar = avatarImage;
        this.bookLayout = cardLayout;
        // The view passed in as the subtitle is exposed as authorName.
        this.authorName = subtitleText;
        this.cardCover = cardCover;
        this.titleText = titleText;
    }

    /**
     * Abstract, so how the book reaches the views depends on the generated subclass.
     */
    public abstract void setBook(Book p0);

    public abstract void setViewModel(app.viewmodel.BookViewModel p0);
}
