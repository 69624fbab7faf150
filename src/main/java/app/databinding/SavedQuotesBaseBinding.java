/*
 * Declares the abstract binding for the saved-quotes screen. It keeps a TextView for the
 * no-saved-quotes state and the RecyclerView listing saved quotes, both passed in by the subclass
 * constructor. It has no binding variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SavedQuotesBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @androidx.annotation.NonNull
    public final android.widget.TextView noSavedQuotesView;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView savedQuotesRecycler;

    static {
        DEFAULT_VALUE = 0;
    }

    public SavedQuotesBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView noSavedQuotesView
        , androidx.recyclerview.widget.RecyclerView savedQuotesRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noSavedQuotesView = noSavedQuotesView;
        this.savedQuotesRecycler = savedQuotesRecycler;
    }

}
