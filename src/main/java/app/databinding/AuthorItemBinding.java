/*
 * Binds an author card: the author's image and name are shown in avatar and nameText, and tapping
 * the avatar opens an AboutAuthorFragment for that author. Setters mark bits in mDirtyFlags and
 * request a rebind, and executeBindings reads and clears those bits under the lock and refreshes
 * only the parts they cover.
 */
package app.databinding;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.author.AboutAuthorFragment;
import app.books.ImageLoader;
import app.callback.BindingClickListener;
import app.viewmodel.BookViewModel;
import com.google.android.material.card.MaterialCardView;
import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.activities.MainActivity;
import com.valraro.makeyourbook.data.Author;
import com.valraro.makeyourbook.data.MyData;
import de.hdodenhof.circleimageview.CircleImageView;

public class AuthorItemBinding extends AuthorHeaderBaseBinding implements BindingClickListener.Listener {
    public final View.OnClickListener mCallback17;
    // bit 0: presenter, bit 1: author, bit 2: initial bind
    public long mDirtyFlags;

    public AuthorItemBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: the card root at 0, the avatar at 1 and nameText at 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private AuthorItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (CircleImageView) objArr[1], (TextView) objArr[2]);
        this.mDirtyFlags = -1L;
        this.avatar.setTag((Object) null);
        this.nameText.setTag((Object) null);
        ((MaterialCardView) objArr[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // Id 1 is the only click id, so _internalCallbackOnClick does not check it.
        this.mCallback17 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Requires both a presenter and an author, though only the author is used; it is passed on
        // as its toString() under the key author.
        BookViewModel bookViewModel = this.mPresenter;
        MyData author = this.mAuthor;
        if ((bookViewModel != null ? 1 : 0) != 0 && author != null) {
            Bundle bundle = new Bundle();
            bundle.putString("author", author.toString());
            ((MainActivity) view.getContext()).replaceFragment(new AboutAuthorFragment(), bundle, true);
        }
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Author author = this.mAuthor;
        String str2 = null;
        // Mask 6 covers the author bit and the initial-bind bit, so a presenter-only change (flags
        // 1) refreshes nothing. With no author, null is passed for both the image and the name.
        long j2 = j & 6;
        if (j2 == 0 || author == null) {
            str = null;
        } else {
            String str3 = author.img;
            str2 = author.name;
            str = str3;
        }
        // The avatar listener is attached only when bit value 4 is set, which happens on the
        // initial or invalidated pass.
        if ((j & 4) != 0) {
            this.avatar.setOnClickListener(this.mCallback17);
        }
        if (j2 != 0) {
            ImageLoader.loadImage(this.avatar, str);
            TextViewBindingAdapter.setText(this.nameText, str2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with bit value 4 alone; the 6 mask still picks it up, so the
            // name and image are rebound too.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void setAuthor(Author author) {
        this.mAuthor = author;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // The author's variable id is 3, matching the branch in setVariable.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void setPresenter(BookViewModel bookViewModel) {
        this.mPresenter = bookViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            setAuthor((Author) variable);
        } else if (13 == variableId) {
            setPresenter((BookViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
