/*
 * Binds one author card: the author's image goes into the round avatar and the name into a text
 * view. A tap on the avatar passes the tapped view and the author's id to the view model's
 * openAuthor. Each setter records a dirty bit and requests a rebind. executeBindings later takes
 * and clears those bits and updates only the views they touch. The click handler reads the author
 * and view model at tap time, so a new view model takes effect without a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.data.Author;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.books.ImageLoader;
import app.callback.BindingClickListener;
import de.hdodenhof.circleimageview.CircleImageView;
import app.viewmodel.BookViewModel;

public class AuthorBinding extends AbstractAuthorBinding implements BindingClickListener.ClickHandler {

    // listeners
    public final View.OnClickListener mCallback2;

    /**
     * The layout holds three bound views: index 0 is the card root, 1 the avatar and 2 the name
     * text.
     */
    public AuthorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private AuthorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
                , (CircleImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // Clearing each tag removes the marker mapBindings used to find the view.
        this.avatarImage.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        // onClick ignores sourceId, so the id given here selects nothing.
        mCallback2 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 asks for a full rebind: it lies inside the 0x6 mask for the author data, and
            // it is the only bit that attaches the click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(BookViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public void setAuthor(Author Author) {
        this.author = Author;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock keeps any change made during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String authorImg = null;
        Author author = this.author;
        java.lang.String authorName = null;

        // Runs when the author changed (0x2) or on a full rebind (0x4); with a null author, both
        // the image value and the name stay null and are passed on as null.
        if ((dirtyFlags & 0x6L) != 0) {


            if (author != null) {
                // read author.img
                authorImg = author.img;
                // read author.name
                authorName = author.name;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.avatarImage.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageLoader.loadImage(this.avatarImage, authorImg);
            TextViewBindingAdapter.setText(this.nameText, authorName);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        final BookViewModel viewModel = this.viewModel;
        final Author author = this.author;
        final boolean viewModelNotNull = viewModel != null;
        final boolean authorNotNull = author != null;

        // A tap does nothing until both the view model and the author are set.
        if (viewModelNotNull && authorNotNull) {
            viewModel.openAuthor(callbackArg_0, author.id);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 3 and 13 are the ones setAuthor and setViewModel report through
        // notifyPropertyChanged; any other id returns false.
        if (3 == variableId) {
            setAuthor((Author) variable);
        } else if (13 == variableId) {
            setViewModel((BookViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
