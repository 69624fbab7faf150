/*
 * Declares the views and the two bindable variables of the author screen for a concrete binding
 * class to fill in. The constructor forwards the binding component, root view and observed-field
 * count to ViewDataBinding and stores eleven of the thirteen views it receives; setAuthor and
 * setPresenter are left to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the author screen. All view fields are final and assigned once in the constructor.
 */
public abstract class FragmentAboutAuthorBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @androidx.annotation.NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @androidx.annotation.NonNull
    public final com.google.android.gms.ads.AdView adView;
    @androidx.annotation.NonNull
    public final android.widget.ImageView headerImage;
    @androidx.annotation.NonNull
    public final de.hdodenhof.circleimageview.CircleImageView authorAvatar;
    @androidx.annotation.NonNull
    public final com.google.android.material.chip.Chip booksChip;
    @androidx.annotation.NonNull
    public final com.google.android.material.chip.Chip aboutChip;
    @androidx.annotation.NonNull
    public final com.google.android.material.chip.Chip infoChip;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView booksRecycler;
    @androidx.annotation.NonNull
    public final com.google.android.material.chip.Chip moreChip;
    @androidx.annotation.NonNull
    public final android.widget.TextView moreText;
    @androidx.annotation.NonNull
    public final android.widget.TextView authorName;
    /**
     * Nullable, and set only through setPresenter.
     */
    @androidx.annotation.Nullable
    public app.viewmodel.BookViewModel presenter;
    /**
     * Nullable. When it is null, the subclass binds null image and name.
     */
    @androidx.annotation.Nullable
    public com.valraro.makeyourbook.data.Author author;

    static {
        // DEFAULT_VALUE is always 0.
        DEFAULT_VALUE = 0;
    }

    /**
     * aboutAuthorFooter and aboutAuthorHeader are accepted but not kept, so the parameter list is
     * longer than the field list. Callers must still pass all thirteen views in this order.
     */
    public FragmentAboutAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.HorizontalScrollView aboutAuthorFooter
        , android.widget.LinearLayout aboutAuthorHeader
        , com.google.android.gms.ads.AdView adView
        , android.widget.ImageView headerImage
        , de.hdodenhof.circleimageview.CircleImageView authorAvatar
        , com.google.android.material.chip.Chip booksChip
        , com.google.android.material.chip.Chip aboutChip
        , com.google.android.material.chip.Chip infoChip
        , androidx.recyclerview.widget.RecyclerView booksRecycler
        , com.google.android.material.chip.Chip moreChip
        , android.widget.TextView moreText
        , android.widget.TextView authorName
    ) {
        // _localFieldCount is forwarded unchanged; it sets how many observable fields the subclass
        // can register, so it must cover every slot the subclass uses.
        super(_bindingComponent, _root, _localFieldCount);
        // The fields are final, so a new view needs a parameter and an assignment here and a
        // matching argument in every subclass.
        this.scrollView = scrollView;
        this.adView = adView;
        this.headerImage = headerImage;
        this.authorAvatar = authorAvatar;
        this.booksChip = booksChip;
        this.aboutChip = aboutChip;
        this.infoChip = infoChip;
        this.booksRecycler = booksRecycler;
        this.moreChip = moreChip;
        this.moreText = moreText;
        this.authorName = authorName;
    }

    /**
     * Implementations store the author and mark only the author flag.
     */
    public abstract void setAuthor(@androidx.annotation.Nullable com.valraro.makeyourbook.data.Author Author);

    /**
     * Implementations store the presenter and mark the presenter flag.
     */
    public abstract void setPresenter(@androidx.annotation.Nullable app.viewmodel.BookViewModel Presenter);

}
