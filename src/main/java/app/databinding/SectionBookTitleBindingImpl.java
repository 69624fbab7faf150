/*
 * Binds one Book into the title section and routes taps back to a BookViewModel. Setters store the
 * book or state, set a dirty bit under a lock and request a rebind. executeBindings clears the
 * bits and writes the book's name, author and author image only when the book changed or on a full
 * rebind. It attaches the three click listeners only on a full rebind. Each listener carries a
 * source id that onClick uses to pick the view model call, and state and book are read at tap
 * time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.data.Book;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.BindingClickListener;
import app.books.ImageLoader;
import app.viewmodel.BookViewModel;

/**
 * Binding for a book list item. Dirty bits: 0x1 state, 0x2 book, 0x4 full rebind.
 */
public class SectionBookTitleBindingImpl extends SectionBookTitleBinding implements BindingClickListener.ClickHandler {

    /**
     * Slots 4 and 5, after the tagged views in slots 0 to 3.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.splitter, 4);
        // book_close is mapped but only passed to the super constructor, which keeps no field for
        // it.
        sViewsWithIds.put(R.id.book_close, 5);
    }

    /**
     * Created once in the constructor and reused on every full rebind, so the listeners are never
     * replaced.
     */
    public final View.OnClickListener authorClickListener;
    public final View.OnClickListener avatarClickListener;
    public final View.OnClickListener nameClickListener;
    /**
     * Starts with every bit set, but invalidateAll in the constructor overwrites it with 0x4.
     */
    public long mDirtyFlags = -1;

    public SectionBookTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, three tagged views at 1 to 3, and the id-only views at 4 and
        // 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SectionBookTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots: nothing is observed, so only the setters schedule rebinds.
        super(bindingComponent, root, 0
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[4]
        );
        this.avatar.setTag(null);
        this.authorView.setTag(null);
        this.titleView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        // listeners
        this.authorClickListener = new BindingClickListener(this, 3);
        this.avatarClickListener = new BindingClickListener(this, 1);
        this.nameClickListener = new BindingClickListener(this, 2);
        // Runs after the listeners exist, since the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is included in the listener mask and in bookFlags, so a full rebind covers both.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can arrive and each id reports false.
        return false;
    }

    @Override
    public void setBook(Book book) {
        this.book = book;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 4 is also the id that setVariable maps to setBook.
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void setState(BookViewModel state) {
        this.state = state;
        synchronized (this) {
            // A state change alone writes nothing, because 0x1 & 0x6 = 0 and 0x1 & 0x4 = 0. Clicks
            // read the new state directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to a local, so all three reads come from one book even if setBook runs during the
        // pass.
        Book book = this.book;
        String bookAuthorImg = null;
        // 0x6 = book changed (0x2) or full rebind (0x4).
        long bookFlags = dirtyFlags & 0x6L;
        String bookName;
        String bookAuthor;

        // With a null book all three values stay null, and those nulls are still pushed to the
        // views below.
        if (bookFlags != 0 && book != null) {
            // read book.name
            bookName = book.name;
            // read book.author
            bookAuthor = book.author;
            // read book.author_img
            bookAuthorImg = book.author_img;
        } else {
            // bookAuthorImg already starts null, so only these two need resetting.
            bookName = null;
            bookAuthor = null;
        }

        // Example: setBook alone gives flags 0x2. Then 0x2 & 0x4 = 0, so the listeners are not
        // reattached, while the text and image are rewritten.
        if ((dirtyFlags & 0x4L) != 0) {
            this.avatar.setOnClickListener(this.avatarClickListener);
            this.authorView.setOnClickListener(this.authorClickListener);
            this.titleView.setOnClickListener(this.nameClickListener);
        }
        if (bookFlags != 0) {
            // Unlike in the quote binding, author_img is passed as it is, without a prefix being
            // joined.
            ImageLoader.loadImage(this.avatar, bookAuthorImg);
            TextViewBindingAdapter.setText(this.authorView, bookAuthor);
            TextViewBindingAdapter.setText(this.titleView, bookName);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Unknown source ids fall through and do nothing.
        switch (sourceId) {
            case 1: {
                // state
                BookViewModel state = this.state;
                // book
                Book book = this.book;

                boolean stateNotNull = (state) != (null);

                boolean bookNotNull = (book) != (null);
                boolean callbackNotNull = (stateNotNull) && (bookNotNull);
                // A tap before both state and book are set is ignored.
                if (callbackNotNull) {

                    // The avatar tap passes the author id, while title and author taps send the
                    // displayed text instead.
                    state.openAuthor(view, book.author_id);
                }
                break;
            }
            case 2: {
                // state
                BookViewModel state = this.state;
                // book
                Book book = this.book;

                boolean stateNotNull = (state) != (null);

                boolean bookNotNull = (book) != (null);
                boolean callbackNotNull = (stateNotNull) && (bookNotNull);
                if (callbackNotNull) {

                    state.onTextClick(view, book.name);
                }
                break;
            }
            case 3: {
                // state
                BookViewModel state = this.state;
                // book
                Book book = this.book;

                boolean stateNotNull = (state) != (null);

                boolean bookNotNull = (book) != (null);
                boolean callbackNotNull = (stateNotNull) && (bookNotNull);
                if (callbackNotNull) {

                    // Sends book.author, the same value that authorView shows after a binding
                    // pass.
                    state.onTextClick(view, book.author);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 4 and 13 match the ids notified by setBook and setState.
        if (4 == variableId) {
            setBook((Book) variable);
        } else if (13 == variableId) {
            setState((BookViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
