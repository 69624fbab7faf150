/*
 * Binds an article card: the article's image, title, author picture and author name are pushed
 * into the views, and four click targets are wired to the presenter. The article image and the
 * author row call onArticleClick, while the author picture and the author name call openAuthor
 * with the article's author_id. Setters mark bits in mDirtyFlags and request a rebind, and
 * executeBindings consumes those bits and refreshes only what they cover.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.books.ImageLoader;
import app.callback.BindingClickListener;
import app.viewmodel.BookViewModel;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.data.Article;
import de.hdodenhof.circleimageview.CircleImageView;

public class ArticleCardBinding extends ArticleItemBaseBinding implements BindingClickListener.Listener {
    /**
     * Click ids are not in field order: mCallback90 carries 1, 91 carries 4, 92 carries 2 and 93
     * carries 3.
     */
    public final View.OnClickListener mCallback90;
    public final View.OnClickListener mCallback91;
    public final View.OnClickListener mCallback92;
    public final View.OnClickListener mCallback93;
    // bit 0: presenter, bit 1: article, bit 2: initial bind
    public long mDirtyFlags;

    public ArticleCardBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots: the card root at 0 and the five bound views at 1 to 5, with no views found by
        // id alone.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, null));
    }

    private ArticleCardBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot order differs from parameter order: slot 2 is the article image, 4 the title, 3 the
        // author image, 1 the author row and 5 the author name.
        super(bindingComponent, view, 0, (ShapeableImageView) objArr[2], (TextView) objArr[4], (CircleImageView) objArr[3], (ConstraintLayout) objArr[1], (TextView) objArr[5]);
        this.mDirtyFlags = -1L;
        this.articleImage.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.authorImage.setTag((Object) null);
        this.authorRow.setTag((Object) null);
        this.authorName.setTag((Object) null);
        ((MaterialCardView) objArr[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        this.mCallback91 = new BindingClickListener(this, 4);
        this.mCallback92 = new BindingClickListener(this, 2);
        this.mCallback93 = new BindingClickListener(this, 3);
        this.mCallback90 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        int i2;
        int i3 = 0;
        // Ids 1 and 2 need only a presenter; the article is passed on even when it is null.
        if (i == 1) {
            Article article = this.mArticle;
            BookViewModel bookViewModel = this.mPresenter;
            i2 = (bookViewModel != null ? 1 : 0) != 0 ? 1 : i3;
            if (i2 != 0) {
                bookViewModel.onArticleClick(view, article);
            }
        } else if (i != 2) {
            Article article2 = this.mArticle;
            BookViewModel bookViewModel2 = this.mPresenter;
            i2 = (bookViewModel2 != null ? 1 : 0) != 0 ? 1 : i3;
            if (article2 != null) {
                i3 = 1;
            }
            if (i2 != 0 && i3 != 0) {
                if (i == 3) {
                    bookViewModel2.openAuthor(view, article2.author_id);
                } else if (i == 4) {
                    bookViewModel2.openAuthor(view, article2.author_id);
                }
            }
        } else {
            Article article3 = this.mArticle;
            BookViewModel bookViewModel3 = this.mPresenter;
            i2 = (bookViewModel3 != null ? 1 : 0) != 0 ? 1 : i3;
            if (i2 != 0) {
                bookViewModel3.onArticleClick(view, article3);
            }
        }
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        String str2;
        String str3;
        String str4;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Article article = this.mArticle;
        str4 = null;
        // Mask 6 covers the article bit and the initial-bind bit. A presenter-only change leaves
        // the flags at 1, which gives 0 here, so no view is touched even though the flags are
        // cleared.
        long j2 = j & 6;
        // With no article, null is handed to the image loader and to the text setter for all four
        // views.
        if (j2 == 0 || article == null) {
            str3 = null;
            str2 = null;
            str = null;
        } else {
            String str5 = article.author_img;
            str2 = article.title;
            String str6 = article.img;
            str4 = article.author;
            str3 = str6;
            str = str5;
        }
        // Listeners are attached only on the initial or invalidated pass (bit value 4). For
        // example, setArticle alone leaves the flags at 2, which refreshes content but skips this
        // block.
        if ((j & 4) != 0) {
            this.articleImage.setOnClickListener(this.mCallback92);
            this.authorImage.setOnClickListener(this.mCallback93);
            this.authorRow.setOnClickListener(this.mCallback90);
            this.authorName.setOnClickListener(this.mCallback91);
        }
        if (j2 != 0) {
            ImageLoader.loadImage(this.articleImage, str3);
            TextViewBindingAdapter.setText(this.titleView, str2);
            ImageLoader.loadImage(this.authorImage, str);
            TextViewBindingAdapter.setText(this.authorName, str4);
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
            // Sets only bit value 4, which the 6 mask includes, so content is rebound as well as
            // the listeners.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void setArticle(Article article) {
        this.mArticle = article;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setPresenter(BookViewModel bookViewModel) {
        this.mPresenter = bookViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // The presenter uses variable id 13. Its bit is not read by executeBindings, because each
        // click reads mPresenter when it happens.
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setArticle((Article) variable);
        } else if (13 == variableId) {
            setPresenter((BookViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
