/*
 * Binds a notification settings layout with three checkboxes and no variables. The static table
 * gives each checkbox id a slot, mapBindings fills a four-slot array with the root at slot 0, and
 * the constructor passes the checkboxes to the base class and then marks itself dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.valraro.makeyourbook.R;

public class NotifySettingsBindingImpl extends CheckBoxesBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notify_books, 1);
        sViewsWithIds.put(R.id.notify_authors, 2);
        sViewsWithIds.put(R.id.notify_quotes, 3);
    }

    public NotifySettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private NotifySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base in the order 2, 1, 3 (authors, books, quotes), so changing the
        // table's indices means changing these too.
        super(bindingComponent, root, 0, (CheckBox) bindings[2]
                , (CheckBox) bindings[1]
                , (CheckBox) bindings[3]
        );

        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so this only clears the state hasPendingBindings reports.
            dirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings resets it.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int p1, Object p2, int p3) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

}
