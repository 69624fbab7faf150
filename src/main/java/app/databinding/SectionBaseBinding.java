/*
 * Holds a section's label text, more text and list as final fields. Subclasses fill them through
 * the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SectionBaseBinding extends ViewDataBinding {

    public static final int NO_ID;

    public final TextView labelView;

    public final TextView moreView;

    public final RecyclerView recyclerView;

    static {
        NO_ID = 0;
    }

    /**
     * Passes the binding component, root view and observed-field count to the base class, then
     * keeps the two text views and the list exactly as given.
     */
    public SectionBaseBinding(Object bindingComponent, View view, int localFieldCount, TextView labelView, TextView moreView, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.labelView = labelView;
        this.moreView = moreView;
        this.recyclerView = recyclerView;
    }
}
