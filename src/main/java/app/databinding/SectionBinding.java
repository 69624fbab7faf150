/*
 * Binds a section layout to the fields of SectionBaseBinding: a label, a more link and a list. The
 * layout binds no variables. The public constructor maps the view tree into a four-slot array. The
 * private constructor takes the label from slot 1, the more view from slot 2 and the list from
 * slot 3, and clears the tag on the root in slot 0. dirtyFlags only records whether a rebind is
 * pending, and executeBindings just clears it.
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

public class SectionBinding extends SectionBaseBinding {

    /**
     * Id-to-slot table: label at 1, more at 2, list at 3, root at 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * All bits set at first; invalidateAll in the constructor narrows it to bit 0, and
     * executeBindings zeroes it.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.label, 1);
        sViewsWithIds.put(R.id.more, 2);
        sViewsWithIds.put(R.id.recycler, 3);
    }

    public SectionBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private SectionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[3]);

        ((LinearLayout) bindings[0]).setTag(null);

        setRootTag(view);
        // Requests the first rebind, so hasPendingBindings reports true until executeBindings has
        // run.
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
