/*
 * Keeps one book item in step with its book and presenter. setBook and setPresenter only OR bits
 * into mDirtyFlags and request a rebind. executeBindings then turns book.type into button
 * visibility and an icon, loads the image, hands book and presenter to the included title section
 * and runs that section's pass. Seven listeners share one onClick, which reads the current
 * presenter and book at click time and calls one of four presenter methods. The included section
 * takes part in every invalidate, pending check and pass, so its state follows this binding's.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.data.Book;

import app.books.ImageLoader;
import app.callback.BindingClickListener;
import androidx.appcompat.content.res.AppCompatResources;
import app.viewmodel.BookViewModel;

/**
 * Binds one book row. Visibility and the action icon follow book.type, clicks reach the presenter
 * together with the current book, and an included title section receives the book and the
 * presenter.
 */
public class FragmentAboutBookBindingImpl extends FragmentAboutBookBinding implements BindingClickListener.ClickHandler {
    /**
     * Static tables shared by all instances; the include table's size must match the 14 slots
     * passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 14 slots, the same count passed to mapBindings. The included section_book_title sits
        // inside slot 1 (coverContainer) and fills slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"section_book_title"},
            new int[] {11},
            new int[] {R.layout.section_book_title});
        sViewsWithIds = new SparseIntArray();
        // These two views are found by id and fill slots 12 and 13.
        sViewsWithIds.put(R.id.adView, 12);
        sViewsWithIds.put(R.id.book_toggle_fav, 13);
    }
    // views
    public final FrameLayout coverContainer;
    public final TextView titleText;
    public final SectionBookTitleBinding titleSection;
    /**
     * This field hides the actionButton of FragmentAboutBookBinding: this.actionButton is slot 3,
     * super.actionButton is slot 4, and executeBindings gives the two opposite visibility.
     */
    public final MaterialButton actionButton;
    public final ImageView bookmarkIcon;
    public final TextView subtitleText;
    public final TextView metaText;
    // listeners
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback5;

    public FragmentAboutBookBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 14 slots from root, using sIncludes for the title section and
        // sViewsWithIds for the two views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentAboutBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 0 means no observable is ever registered, which is why
        // onFieldChange always returns false. The super arguments take slots 12, 7, 2, 6, 13 and
        // 4, so coverImage is slot 7, secondImage 2, thirdImage 6, fourthImage 13 and the base
        // actionButton 4.
        super(bindingComponent, root, 0
            , (AdView) bindings[12]
            , (ImageView) bindings[7]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[13]
            , (MaterialButton) bindings[4]
            );
        this.coverImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        // super is needed here because the plain name refers to this class's own actionButton,
        // assigned from slot 3 below.
        super.actionButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.coverContainer = (FrameLayout) bindings[1];
        this.coverContainer.setTag(null);
        this.titleText = (TextView) bindings[10];
        this.titleText.setTag(null);
        // Slot 11 holds the included layout's binding, not a view.
        this.titleSection = (SectionBookTitleBinding) bindings[11];
        if (this.titleSection != null) {
            // attach the included title section to this binding
            setContainedBinding(this.titleSection);
        }
        this.actionButton = (MaterialButton) bindings[3];
        this.actionButton.setTag(null);
        this.bookmarkIcon = (ImageView) bindings[5];
        this.bookmarkIcon.setTag(null);
        this.subtitleText = (TextView) bindings[8];
        this.subtitleText.setTag(null);
        this.metaText = (TextView) bindings[9];
        this.metaText.setTag(null);
        // Storing the binding under R.id.dataBinding lets code holding only root get this binding
        // back.
        root.setTag(R.id.dataBinding, this);
        // Ids map to presenter calls in onClick. 1 actionButton goes to onActionClick, 2
        // bookmarkIcon and 5 subtitleText to onBookmarkClick, 3 thirdImage and 6 metaText to
        // onMetaClick, and 4 coverImage and 7 titleText to onTitleClick.
        mCallback3 = new BindingClickListener(this, 3);
        mCallback1 = new BindingClickListener(this, 1);
        mCallback7 = new BindingClickListener(this, 7);
        mCallback2 = new BindingClickListener(this, 2);
        mCallback6 = new BindingClickListener(this, 6);
        mCallback4 = new BindingClickListener(this, 4);
        mCallback5 = new BindingClickListener(this, 5);
        // Starts from the full-rebind bit so the first pass sets listeners, book views and the
        // title section.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flags: 0x1 presenter, 0x2 book, 0x4 full rebind. Assigning 0x4 drops other
                // pending bits, which loses nothing because both value masks, 0x6 and 0x5, include
                // it.
                mDirtyFlags = 0x4L;
        }
        // The section is invalidated as well, so the next pass redoes its bindings too.
        titleSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the section counts here because executeBindings runs the section's pass.
        if (titleSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(BookViewModel Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // 0x1 falls only in mask 0x5, so a new presenter is just re-sent to titleSection;
            // image, visibility and icon are left alone.
            mDirtyFlags |= 0x1L;
        }
        // Ids 13 here and 4 in setBook are the ones setVariable maps back to these setters.
        notifyPropertyChanged(13);
        requestRebind();
    }
    @Override
    public void setBook(Book Book) {
        this.book = Book;
        synchronized(this) {
            // 0x2 falls only in mask 0x6: a new book recomputes visibility, icon and image and
            // reaches the section's setBook, but the presenter is not re-sent.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable registered there is no field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The same take-and-clear under the lock that the setters use, so a bit set during this
        // pass stays for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookViewModel presenter = this.presenter;
        Book book = this.book;
        java.lang.String bookImg = null;
        // The type is widened into a long and stays 0 without a book, which equals neither 10 nor
        // 12.
        long bookTypeLong = 0;
        Drawable actionButtonIcon = null;
        boolean bookTypeLongInt93 = false;
        boolean bookTypeLongNotInt12 = false;
        boolean bookTypeLongInt104 = false;
        int androidXVisibilityVisibleIsVisible10 = 0;
        int androidXVisibilityGoneIsVisible20 = 0;

        // A null book leaves type at 0 and img null. extraButton is then hidden, actionButton is
        // shown with the text icon, and loadImage receives null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (book != null) {
                    // read book.img
                    bookImg = book.img;
                    // read book.type
                    bookTypeLong = book.type;
                }


                // read book.type == 12
                bookTypeLongInt93 = (bookTypeLong) == (12);
                // read book.type != 12
                bookTypeLongNotInt12 = (bookTypeLong) != (12);
                // read book.type == 10
                bookTypeLongInt104 = (bookTypeLong) == (10);
                // Example: type 12 makes super.actionButton VISIBLE and this.actionButton GONE;
                // type 10 reverses that and picks the ebook icon; any other type, 0 included,
                // shows this.actionButton with the text icon and hides the other.
                dirtyFlags |= bookTypeLongInt93 ? 0x100L : 0x80L;
                dirtyFlags |= bookTypeLongNotInt12 ? 0x40L : 0x20L;
                dirtyFlags |= bookTypeLongInt104 ? 0x10L : 0x8L;
                // read book.type == 12 ? View.VISIBLE : View.GONE
                androidXVisibilityVisibleIsVisible10 = ((bookTypeLongInt93) ? (View.VISIBLE) : (View.GONE));
                // read book.type != 12 ? View.VISIBLE : View.GONE
                androidXVisibilityGoneIsVisible20 = ((bookTypeLongNotInt12) ? (View.VISIBLE) : (View.GONE));
                // read book.type == 10 ? @drawable/ebook : @drawable/text
                actionButtonIcon = AppCompatResources.getDrawable(actionButton.getContext(), bookTypeLongInt104 ? R.drawable.ebook : R.drawable.text);
        }
        // 0x4 is raised only by invalidateAll, so listeners are attached on the first pass and
        // after each full invalidate, never by the setters.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
            this.bookmarkIcon.setOnClickListener(mCallback2);
            this.coverImage.setOnClickListener(mCallback4);
            this.metaText.setOnClickListener(mCallback6);
            this.subtitleText.setOnClickListener(mCallback5);
            this.thirdImage.setOnClickListener(mCallback3);
            this.titleText.setOnClickListener(mCallback7);
        }
        // secondImage is the only view that receives the book image here.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageLoader.loadImage(this.secondImage, bookImg);
            super.actionButton.setVisibility(androidXVisibilityVisibleIsVisible10);
            this.titleSection.setBook(book);
            this.actionButton.setVisibility(androidXVisibilityGoneIsVisible20);
            this.actionButton.setIcon(actionButtonIcon);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: a pass with only 0x2 skips this, so the section keeps the presenter it was
            // given before.
            this.titleSection.setState(presenter);
        }
        // Called last, after the setters above have handed this pass's book and presenter to
        // titleSection.
        executeBindingsOn(titleSection);
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {

        // Every case reads presenter and book again at click time, does nothing without a
        // presenter and may pass a null book; an id with no case does nothing.
        switch(sourceId) {
            case 1: {
                final BookViewModel presenter = this.presenter;
                final Book book = this.book;
                final boolean presenterNotNull = presenter != null;

                if (presenterNotNull) {
                    presenter.onActionClick(callbackArg_0, book);
                }
                break;
            }
            case 2: {
                final BookViewModel presenter = this.presenter;
                final Book book = this.book;
                final boolean presenterNotNull = presenter != null;

                if (presenterNotNull) {
                    presenter.onBookmarkClick(callbackArg_0, book);
                }
                break;
            }
            case 3: {
                final BookViewModel presenter = this.presenter;
                final Book book = this.book;
                final boolean presenterNotNull = presenter != null;

                if (presenterNotNull) {
                    presenter.onMetaClick(callbackArg_0, book);
                }
                break;
            }
            case 4: {
                final BookViewModel presenter = this.presenter;
                final Book book = this.book;
                final boolean presenterNotNull = presenter != null;

                if (presenterNotNull) {
                    presenter.onTitleClick(callbackArg_0, book);
                }
                break;
            }
            case 5: {
                final BookViewModel presenter = this.presenter;
                final Book book = this.book;
                final boolean presenterNotNull = presenter != null;

                if (presenterNotNull) {
                    presenter.onBookmarkClick(callbackArg_0, book);
                }
                break;
            }
            case 6: {
                final BookViewModel presenter = this.presenter;
                final Book book = this.book;
                final boolean presenterNotNull = presenter != null;

                if (presenterNotNull) {
                    presenter.onMetaClick(callbackArg_0, book);
                }
                break;
            }
            case 7: {
                final BookViewModel presenter = this.presenter;
                final Book book = this.book;
                final boolean presenterNotNull = presenter != null;

                if (presenterNotNull) {
                    presenter.onTitleClick(callbackArg_0, book);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 4 goes to setBook and 13 to setPresenter, the ids the setters notify; other
        // ids return false, and a value of the wrong class throws ClassCastException at the cast.
        if (4 == variableId) {
            setBook((Book) variable);
        } else if (13 == variableId) {
            setPresenter((BookViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
