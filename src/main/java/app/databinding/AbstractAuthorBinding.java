/*
 * Declares the base for the author item binding. It holds the round avatar view and the name text
 * view passed in by a subclass, plus the author and view model variables, which a subclass's
 * setters fill before a rebind reads them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valraro.makeyourbook.data.Author;

import de.hdodenhof.circleimageview.CircleImageView;
import app.viewmodel.BookViewModel;

public abstract class AbstractAuthorBinding extends ViewDataBinding {
    public static final int NO_CHANGE = 0;
    // views
    public final CircleImageView avatarImage;
    public final TextView nameText;
    // variables
    public Author author;
    public BookViewModel viewModel;

    public AbstractAuthorBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CircleImageView avatarImage,
        TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }

    public abstract void setViewModel(BookViewModel viewModel);
    public abstract void setAuthor(Author author);
}
