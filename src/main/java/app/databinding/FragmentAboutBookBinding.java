/*
 * Holds the views and variables shared by book item bindings: the views arrive once through the
 * constructor and stay final, while book and presenter are public mutable fields that the subclass
 * setters write before requesting a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.BookViewModel;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.valraro.makeyourbook.data.Book;

/**
 * Base binding for a book item with an ad view, a cover, three more images and an action button.
 * The concrete binding fills mBook and mPresenter through the abstract setters.
 */
public abstract class FragmentAboutBookBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final MaterialButton actionButton;
    public final AdView adView;
    public final ImageView coverImage;
    public final ImageView fourthImage;
    /**
     * book and presenter start null; in FragmentAboutBookBindingImpl the setters write them and
     * onClick reads them again on every click.
     */
    public Book book;
    public BookViewModel presenter;
    public final ImageView secondImage;
    public final ImageView thirdImage;

    /**
     * The four ImageView arguments map in order to cover, second, third and fourth.
     */
    public FragmentAboutBookBinding(Object obj, View view, int i, AdView adView2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, MaterialButton materialButton) {
        // i goes straight to ViewDataBinding as the local field count; the subclass in this
        // package passes 0.
        super(obj, view, i);
        this.adView = adView2;
        this.coverImage = imageView;
        this.secondImage = imageView2;
        this.thirdImage = imageView3;
        this.fourthImage = imageView4;
        this.actionButton = materialButton;
    }

    public abstract void setBook(Book book);

    public abstract void setPresenter(BookViewModel bookViewModel);
}
