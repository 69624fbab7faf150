/*
 * Declares the abstract binding for the quote actions bar. It holds the more, share, copy and save
 * LinearLayouts plus a divider view, all passed in by the subclass constructor. It also holds a
 * nullable presenter that the subclass setter assigns. The concrete subclass attaches the click
 * handling.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class QuoteActionsBaseBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout moreLayout;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout shareLayout;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout copyLayout;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout saveLayout;
    @androidx.annotation.NonNull
    public final View whiteLine;
    @androidx.annotation.Nullable
    public app.viewmodel.BookViewModel presenter;

    /**
     * Only the four layouts and whiteLine become fields; the remaining constructor arguments go up
     * to ViewDataBinding.
     */
    public QuoteActionsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout moreLayout
        , android.widget.LinearLayout shareLayout
        , android.widget.LinearLayout copyLayout
        , android.widget.LinearLayout saveLayout
        , androidx.constraintlayout.widget.Guideline guide
        , View whiteLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreLayout = moreLayout;
        this.shareLayout = shareLayout;
        this.copyLayout = copyLayout;
        this.saveLayout = saveLayout;
        this.whiteLine = whiteLine;
    }

    public abstract void setPresenter(@androidx.annotation.Nullable app.viewmodel.BookViewModel Presenter);

}
