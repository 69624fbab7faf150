/*
 * Declares the quote card binding. Ten views are fixed in the constructor, and three mutable
 * fields hold the quote, the saved-quotes view model and the item actions that the subclass
 * setters update.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valraro.makeyourbook.data.Quote;

import de.hdodenhof.circleimageview.CircleImageView;

import app.viewmodel.SavedQuotesViewModel;
import app.viewmodel.BookViewModel;

/**
 * Holds the views of a quote item and the three values its bindings read. A subclass supplies the
 * setters.
 */
public abstract class ItemQuoteBinding extends ViewDataBinding {

    /**
     * backgroundImage carries the save click in ItemQuoteBindingImpl, and copyButton the copy
     * click.
     */
    public final ImageView backgroundImage, copyButton, logoImage;

    public final TextView authorText;

    public final CircleImageView authorAvatar;

    public final ConstraintLayout designLayout;

    public final TextView quoteText;

    public final TextView sourceText;

    public final ImageView saveButton, shareButton;

    /**
     * Read at click time as well as while binding, so a null quote makes every card click return
     * early.
     */
    public Quote quote;

    /**
     * Only this field gates the save click and the background visibility; itemActions gates the
     * other two clicks.
     */
    public SavedQuotesViewModel quoteViewModel;

    public BookViewModel itemActions;

    /**
     * Arguments are taken by position, and several neighbours share a type, so a swapped pair
     * still compiles but wires the wrong view. The order also differs from the field declarations:
     * copyButton comes first here.
     */
    public ItemQuoteBinding(Object obj, View v, int flags,
                         ImageView copyButton, ImageView backgroundImage,
                         ImageView logoImage, TextView authorText,
                         CircleImageView authorAvatar, ConstraintLayout designLayout,
                         TextView quoteText, TextView sourceText,
                         ImageView saveButton, ImageView shareButton) {
        // flags is passed on as the local field count.
        super(obj, v, flags);
        this.copyButton = copyButton;
        this.backgroundImage = backgroundImage;
        this.logoImage = logoImage;
        this.authorText = authorText;
        this.authorAvatar = authorAvatar;
        this.designLayout = designLayout;
        this.quoteText = quoteText;
        this.sourceText = sourceText;
        this.saveButton = saveButton;
        this.shareButton = shareButton;
    }

    /**
     * Each setter is abstract, so scheduling a rebind is left entirely to the subclass.
     */
    public abstract void setQuote(Quote quote);

    public abstract void setViewModel(SavedQuotesViewModel viewModel);

    public abstract void setItemActions(BookViewModel itemActions);


    public static final int defaultFlags = 0;

}
