/*
 * Binds one book card from two variables, a BookViewModel and a Book. Setters and the observed
 * showAuthor field each set a dirty bit and ask for a rebind; executeBindings then copies and
 * clears the bits and runs only the blocks whose mask matches, so a book change leaves the
 * avatar's visibility untouched and a showAuthor change leaves texts and images alone. Clicks come
 * back through BindingClickListener with ids 1 to 3 and go to the view model's openBook or
 * openAuthor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.valraro.makeyourbook.data.Book;

import app.viewmodel.BookViewModel;
import app.callback.BindingClickListener;
import app.books.ImageLoader;
import androidx.databinding.adapters.TextViewBindingAdapter;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds one book card: title, cover, author name and avatar, a type icon, and click routing to the
 * view model. Using the bits listed below, mask 0xb means showAuthor, viewModel or initial bind,
 * and mask 0xc means book or initial bind.
 */
public class BookCardBindingImpl extends BookCardBinding implements BindingClickListener.ClickHandler {

    // bit 0: viewModel.showAuthor, bit 1: viewModel, bit 2: book, bit 3: initial bind
    public long dirtyFlags = -1L;

    /**
     * favoriteView exists only in this class, not among the base class's views; despite its name
     * it shows the book's type icon and is hidden whenever the author is shown.
     */
    public final ImageView favoriteView;

    /**
     * The three listeners are made once per binding and attached only on the initial pass; each
     * carries the id that onClick switches on.
     */
    public final View.OnClickListener cardClickListener;
    public final View.OnClickListener authorClickListener;
    public final View.OnClickListener bookClickListener;

    public BookCardBindingImpl(DataBindingComponent bindingComponent, View view) {
        // A slot count of 7 covers binding indices 0 through 6, which the private constructor
        // reads.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null));
    }

    private BookCardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count 1 gives the single observer slot 0 used for showAuthor. The base class
        // takes the views in slots 4, 1, 6, 3 and 5 in its own parameter order; slot 2 is kept
        // here as favoriteView and slot 0 is the card root.
        super(bindingComponent, view, 1, (CircleImageView) bindings[4], (LinearLayout) bindings[1], (TextView) bindings[6], (ShapeableImageView) bindings[3], (TextView) bindings[5]);

        // These tags only let mapBindings find the views, so each is cleared once its view is
        // held.
        this.authorAvatar.setTag(null);
        this.bookLayout.setTag(null);
        this.authorName.setTag(null);
        this.cardCover.setTag(null);
        this.titleText.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.favoriteView = (ImageView) bindings[2];
        this.favoriteView.setTag(null);

        setRootTag(view);
        // listeners
        cardClickListener = new BindingClickListener(this, 2);
        authorClickListener = new BindingClickListener(this, 3);
        bookClickListener = new BindingClickListener(this, 1);

        // Replaces the -1 field initializer with only the initial-bind bit, so the first pass runs
        // every block below.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A setter or field change that arrives
        // during the pass sets fresh bits and causes another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Each variable is read once into a local so the whole pass uses one consistent pair even
        // if a setter runs meanwhile.
        BookViewModel viewModel = this.viewModel;
        Book book = this.book;
        String author = null;
        int favoriteVisibility;
        int imageVisibility;

        // Example: after setViewModel only, the bits are 0x2, so this block runs (0x2 & 0xb is
        // nonzero) while the book block is skipped (0x2 & 0xc is 0).
        if ((dirtyFlags & 0xbL) != 0) {
            // read viewModel.showAuthor
            ObservableField<Boolean> viewModelShowAuthor;
            if (viewModel != null) {
                viewModelShowAuthor = viewModel.showAuthor;
            } else {
                viewModelShowAuthor = null;
            }
            // Slot 0 is registered again on each such pass, so a new view model moves the observer
            // to its field. Changes from it reach onFieldChange as case 0.
            updateRegistration(0, viewModelShowAuthor);

            // read viewModel.showAuthor.get()
            Boolean viewModelShowAuthorGet = (viewModelShowAuthor != null) ? viewModelShowAuthor.get() : null;
            // A null view model or an unset field counts as false, which hides the avatar and
            // shows favoriteView.
            boolean showAuthor = viewModelShowAuthorGet != null ? viewModelShowAuthorGet : false;
            if ((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= showAuthor ? 0x20L : 0x10L;
            }
            // Exactly one of avatar and favoriteView is visible after this block: true gives
            // VISIBLE and GONE, false the reverse.
            imageVisibility = showAuthor ? View.VISIBLE : View.GONE;
            boolean showAuthorNot = !showAuthor;
            if ((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= showAuthorNot ? 0x80L : 0x40L;
            }
            favoriteVisibility = showAuthorNot ? View.VISIBLE : View.GONE;
        } else {
            // These only satisfy definite assignment. The setters below run under the same 0xb
            // mask, so these values are never applied.
            favoriteVisibility = 0;
            imageVisibility = 0;
        }

        String bookImage;
        String bookTitle;
        long bookType;
        int authorVisibility;
        String authorText;
        // Example: after setBook only, the bits are 0x4, which matches 0xc but not 0xb, so texts
        // and images update while the visibilities above stay as they were.
        if ((dirtyFlags & 0xcL) != 0) {
            String authorImage;
            if (book != null) {
                // read book.name
                bookTitle = book.name;
                // read book.img
                bookImage = book.img;
                // read book.author
                author = book.author;
                // read book.type
                bookType = book.type;
                // read book.author_img
                authorImage = book.author_img;
            } else {
                // With a null book, every text and image is cleared and the type icon gets 0.
                bookType = 0L;
                authorImage = null;
                bookTitle = null;
                bookImage = null;
            }

            boolean authorIsNull = author == null;

            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= authorIsNull ? 0x200L : 0x100L;
            }

            // A null author hides the name view; an empty string still shows it.
            authorVisibility = authorIsNull ? View.GONE : View.VISIBLE;
            authorText = author;
            // From here on, author holds author_img while authorText keeps the name.
            author = authorImage;
        } else {
            // As in the first block, these placeholders are never applied, because every setter
            // that uses them is gated by 0xc.
            bookType = 0L;
            authorText = null;
            bookTitle = null;
            bookImage = null;
            authorVisibility = 0;
        }

        // Listeners are set once, on the initial bind only.
        if ((dirtyFlags & 0x8L) != 0) {
            this.authorAvatar.setOnClickListener(authorClickListener);
            this.bookLayout.setOnClickListener(bookClickListener);
            this.cardCover.setOnClickListener(cardClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.authorAvatar.setVisibility(imageVisibility);
            this.favoriteView.setVisibility(favoriteVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // author now holds the author image
            ImageLoader.loadImage(this.authorAvatar, author);
            TextViewBindingAdapter.setText(this.authorName, authorText);
            this.authorName.setVisibility(authorVisibility);
            ImageLoader.loadImage(this.cardCover, bookImage);
            TextViewBindingAdapter.setText(this.titleText, bookTitle);
            // The type icon is drawn on favoriteView, whose visibility follows showAuthor above.
            BookViewModel.setTypeIcon(this.favoriteView, bookType);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in both masks, so one pass after invalidateAll refreshes everything and also
            // attaches the listeners.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Only this binding's own bits count; it holds no included bindings to ask.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 13 or 4 returns false and changes nothing.
        if (13 == variableId) {
            // The cast throws ClassCastException if the variable has the wrong type.
            setViewModel((BookViewModel) variable);
        } else if (4 == variableId) {
            setBook((Book) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BookViewModel ViewModel) {
        // The new value is stored before the bit is set, so the pass that the bit triggers reads
        // it.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells observers of the binding itself that variable 13 changed;
        // requestRebind then schedules the pass rather than running it now.
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public void setBook(Book Book) {
        this.book = Book;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor asked for one local field, so 0 is the only id that can arrive here.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelShowAuthor((ObservableField<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelShowAuthor(ObservableField<Boolean> viewModelShowAuthor, int fieldId) {
        // Only fieldId 0 marks showAuthor dirty; other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change mattered, so it requests a rebind.
            return true;
        }
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View view) {
        // localize variables for thread safety
        Book book = this.book;
        BookViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Cover and layout clicks both open the book, even when book is null. The avatar click
        // needs both the view model and the book, because it reads author_id.
        switch (sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openBook(view, book);
                }
                break;
            }
            case 2: {
                book = this.book;
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openBook(view, book);
                }
                break;
            }
            case 3: {
                // book != null
                boolean bookJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                bookJavaLangObjectNull = (book) != (null);
                // Example: with a view model set and book null, an avatar tap does nothing.
                if (viewModelJavaLangObjectNull && bookJavaLangObjectNull) {
                    viewModel.openAuthor(view, book.author_id);
                }
                break;
            }
        }
    }
}
