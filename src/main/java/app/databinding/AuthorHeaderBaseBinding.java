/*
 * Declares the abstract binding for an author header. It keeps the avatar CircleImageView and name
 * TextView that a subclass constructor passes in. It forwards the binding component, root and
 * local field count to ViewDataBinding. The nullable author and presenter fields are left for
 * subclasses to fill through the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AuthorHeaderBaseBinding extends ViewDataBinding {
    /**
     * A blank static final, so the static block below must assign it exactly once; it is set to 0.
     */
    public static final int DEFAULT_VALUE;
    @androidx.annotation.NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatar;
    @androidx.annotation.NonNull
    public final android.widget.TextView nameText;
    @androidx.annotation.Nullable
    public app.viewmodel.BookViewModel mPresenter;
    @androidx.annotation.Nullable
    public com.valraro.makeyourbook.data.Author mAuthor;

    static {
        DEFAULT_VALUE = 0;
    }

    public AuthorHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView avatar
        , android.widget.TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.nameText = nameText;
    }

    public abstract void setAuthor(@androidx.annotation.Nullable com.valraro.makeyourbook.data.Author Author);

    public abstract void setPresenter(@androidx.annotation.Nullable app.viewmodel.BookViewModel Presenter);

}
