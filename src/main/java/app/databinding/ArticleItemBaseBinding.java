/*
 * Abstract base for an article card binding: it holds the five bound views and the article and
 * presenter variables. Subclasses implement the two setters, which are expected to mark dirty bits
 * and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.BookViewModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.valraro.makeyourbook.data.Article;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ArticleItemBaseBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final ShapeableImageView articleImage;
    public final CircleImageView authorImage;
    public final TextView authorName;
    public final ConstraintLayout authorRow;
    public Article mArticle;
    public BookViewModel mPresenter;
    public final TextView titleView;

    /**
     * Subclasses must pass the mapped views in this parameter order, whatever their slot indexes;
     * i is forwarded to ViewDataBinding as the count of observed local fields.
     */
    public ArticleItemBaseBinding(Object obj, View view, int i, ShapeableImageView shapeableImageView, TextView textView, CircleImageView circleImageView, ConstraintLayout constraintLayout, TextView textView2) {
        super(obj, view, i);
        this.articleImage = shapeableImageView;
        this.titleView = textView;
        this.authorImage = circleImageView;
        this.authorRow = constraintLayout;
        this.authorName = textView2;
    }

    public abstract void setArticle(Article article);

    public abstract void setPresenter(BookViewModel bookViewModel);
}
