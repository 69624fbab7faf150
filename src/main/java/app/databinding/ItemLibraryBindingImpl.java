/*
 * Fills a library row from one book and routes its four clicks to the view model. Setters store a
 * value, raise a bit in dirtyFlags and request a rebind; executeBindings later copies and clears
 * the bits under a lock and updates only the views whose mask matched. The constructor maps views,
 * builds four numbered BindingClickListener instances and calls invalidateAll, so the first pass
 * attaches listeners and clears or fills every view. Clicks read mBook and mViewModel when they
 * happen, not when bound.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.data.Book;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.books.ImageLoader;
import app.callback.BindingClickListener;
import app.viewmodel.BookViewModel;

/**
 * Binds one book row: text and images come from the book, and clicks go to the view model through
 * numbered listeners.
 */
public class ItemLibraryBindingImpl extends ItemLibraryBinding implements BindingClickListener.ClickHandler {

    /**
     * Slot 2 is passed to no base constructor argument, so it is kept here; it only receives the
     * type icon.
     */
    public final ImageView typeIcon;

    public final View.OnClickListener authorClickListener, shareClickListener,
            detailClickListener, favoriteClickListener;

    // bit 1: view model, bit 2: book, bit 4: rebind everything
    public long dirtyFlags = -1;

    public ItemLibraryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots with no id table, so every slot comes from a tagged view in the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private ItemLibraryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 1 container, 2 type icon, 3 cover image, 4 avatar, 5 type text, 6 author
        // name; slot 0 is the card root.
        super(bindingComponent, root, 0, (CircleImageView) bindings[4]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[6]
                , (ShapeableImageView) bindings[3]
                , (TextView) bindings[5]
        );

        // The tags were only needed to find the views; clearing them leaves the views untagged.
        this.avatarView.setTag(null);
        this.containerView.setTag(null);
        this.authorNameView.setTag(null);
        this.imageView.setTag(null);
        this.typeView.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.typeIcon = (ImageView) bindings[2];
        this.typeIcon.setTag(null);
        // Tagging the root with this binding lets the data binding library find the binding again
        // from the view.
        root.setTag(R.id.dataBinding, this);

        // Each index passed here selects a case in onClick, so these numbers must stay in step
        // with that switch.
        authorClickListener = new BindingClickListener(this, 4);
        shareClickListener = new BindingClickListener(this, 2);
        detailClickListener = new BindingClickListener(this, 3);
        favoriteClickListener = new BindingClickListener(this, 1);

        // Runs last so the full pass it schedules finds all four listeners already built.
        invalidateAll();
    }

    @Override
    public final void onClick(int index, View view) {
        // Cases 1 and 2 need only the view model and pass the book even when it is null. Cases 3
        // and 4 also need a book because they read its author_id. With no view model, every click
        // does nothing.
        switch (index) {
            // Index 1 is on the container and index 2 on the cover image, so both open the book;
            // for example a tap on the cover with a view model but no book still calls openBook
            // with null.
            case 1: {
                BookViewModel viewModel = mViewModel;
                Book book = mBook;
                if ((viewModel != null ? 1 : 0) == 0)
                    return;
                viewModel.openBook(view, book);
                break;
            }
            case 2: {
                BookViewModel viewModel = mViewModel;
                Book book = mBook;
                if ((viewModel != null ? 1 : 0) == 0)
                    return;
                viewModel.openBook(view, book);
                break;
            }
            // Index 3 is on the avatar and index 4 on the author name; both open the author given
            // by the book's author_id.
            case 3: {
                BookViewModel viewModel = mViewModel;
                Book book = mBook;
                if ((viewModel != null ? 1 : 0) == 0 || (book != null ? 1 : 0) == 0)
                    return;
                viewModel.openAuthor(view, book.author_id);
                break;
            }
            case 4: {
                BookViewModel viewModel = mViewModel;
                Book book = mBook;
                if ((viewModel != null ? 1 : 0) == 0 || (book != null ? 1 : 0) == 0)
                    return;
                viewModel.openAuthor(view, book.author_id);
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;

        // Flags are copied and cleared under the lock. A setter that runs during this pass then
        // leaves its bit for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Book book = mBook;
        String bookTypeName = null;
        long bookTypeValue = 0;
        String bookImg = null;
        String bookAuthor = null;
        String authorImg = null;
        // Mask 6 covers bits 2 and 4: the book changed, or everything is rebound. For example,
        // flags of 2 pass this test but not the listener test below.
        long bookMask = 6L;
        if ((bookMask & dirtyFlags) != 0) {


            // With no book, every field stays null or 0, so the views are cleared rather than
            // keeping a previous book's data.
            if (book != null) {
                // read book.type
                bookTypeValue = book.type;
                // read book.name
                bookTypeName = book.name;
                // read book.img
                bookImg = book.img;
                // read book.author
                bookAuthor = book.author;

                // author_img feeds the avatar, while img feeds the cover.
                authorImg = book.author_img;
            }


        }
        // Listeners are attached only on a full rebind. They read the view model and book at click
        // time, so later setter calls need not reattach them.
        if ((dirtyFlags & 4) != 0) {

            this.avatarView.setOnClickListener(this.detailClickListener);
            this.containerView.setOnClickListener(this.favoriteClickListener);
            this.authorNameView.setOnClickListener(this.authorClickListener);
            this.imageView.setOnClickListener(this.shareClickListener);
        }
        // Same mask as above, so these writes run exactly when the fields were read from the book.
        if ((bookMask & dirtyFlags) != 0) {

            // With no book, loadImage receives null for both images.
            ImageLoader.loadImage(this.avatarView, authorImg);
            TextViewBindingAdapter.setText(this.authorNameView, bookAuthor);
            ImageLoader.loadImage(this.imageView, bookImg);
            TextViewBindingAdapter.setText(this.typeView, bookTypeName);
            // A missing book gives a type value of 0 here.
            BookViewModel.setTypeIcon(this.typeIcon, bookTypeValue);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The constructor's invalidateAll replaces the initial -1 with 4, so a fresh binding
            // still reports pending work until its first pass.
            if (this.dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 4, which satisfies both tests in executeBindings(), so the
            // next pass binds every view.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int p1, Object p2, int p3) {
        // No property changes are tracked; every call reports false.
        return false;
    }


    @Override
    public void setViewModel(BookViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 is in no mask of executeBindings(), so a new view model updates no view. Clicks pick
            // it up through mViewModel.
            dirtyFlags |= 1;
        }
        // 13 is the same id that setVariable routes to setViewModel.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setBook(Book Book) {
        // Bit 2 alone passes mask 6, so the next pass rewrites all five book views but leaves the
        // listeners untouched.
        this.mBook = Book;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value of the wrong type for id 4 or 13 throws ClassCastException; any other id returns
        // false and changes nothing.
        if (4 == variableId) {
            setBook((Book) variable);
        } else if (13 == variableId) {
            setViewModel((BookViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
