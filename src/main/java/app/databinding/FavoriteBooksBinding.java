/*
 * Binds a layout that holds a list and a no-books text view. The layout binds no variables. The
 * public constructor maps the view tree into a three-slot array. The private constructor casts
 * slot 2 to the RecyclerView and slot 1 to the TextView for RecyclerListBinding, and clears the
 * tag on the root in slot 0. The dirty flag only records whether a rebind is pending, and
 * executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valraro.makeyourbook.R;

public class FavoriteBooksBinding extends RecyclerListBinding {

    /**
     * Maps view ids to slots in the bindings array: the no-books text goes to slot 1 and the list
     * to slot 2, while slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to bit 0, and
     * executeBindings resets it to zero.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.no_fav_books, 1);
        sViewsWithIds.put(R.id.books_recycler, 2);
    }

    public FavoriteBooksBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private FavoriteBooksBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RecyclerView) bindings[2], (TextView) bindings[1]);

        ((LinearLayout) bindings[0]).setTag(null);

        setRootTag(view);
        // Flags the binding dirty and requests a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
