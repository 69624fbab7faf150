/*
 * Holds the two views of a list layout: a RecyclerView for the rows and a TextView for when the
 * list is empty.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    /**
     * Passes component, root and field count to ViewDataBinding, then keeps both views.
     */
    public RecyclerListBinding(Object component, View root, int fieldCount, RecyclerView recyclerView, TextView emptyText) {
        super(component, root, fieldCount);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
