/*
 * Binds the library screen layout to a BookViewModel by passing the model to the included chip
 * filter menu. The model is the only variable, and no observable field is watched. setViewModel
 * sets bit 0 and invalidateAll sets bit 1. executeBindings takes and clears those bits under the
 * lock, passes the model to the menu when either bit is set, and then runs the menu's own
 * bindings. Pending state and invalidation also extend to the menu.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.valraro.makeyourbook.R;

import app.viewmodel.BookViewModel;

public class LibraryBinding extends LibraryBaseBinding {

    /**
     * Four slots: root at 0, the included section_library_top_menu binding at 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;

    // bit 0: viewModel, bit 1: initial bind
    public long dirtyFlags = -1L;

    public final AbstractChipFilterBinding topMenu;

    static {
        sIncludes.setIncludes(0, new String[]{"section_library_top_menu"}, new int[]{1}, new int[]{R.layout.section_library_top_menu});
        sViewsWithIds = new SparseIntArray();
        // Id-to-slot table: the ad view at slot 2 and the list at slot 3.
        sViewsWithIds.put(R.id.adView, 2);
        sViewsWithIds.put(R.id.recycler, 3);
    }

    public LibraryBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private LibraryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observed fields, because nothing in this layout watches a field of the model.
        super(bindingComponent, view, 0, (AdView) bindings[2], (RecyclerView) bindings[3]);

        this.topMenu = (AbstractChipFilterBinding) bindings[1];
        // Registers the included menu as a child binding.
        setContainedBinding(this.topMenu);
        ((LinearLayout) bindings[0]).setTag(null);

        setRootTag(view);
        // Starts with only the initial-bind bit set, so the first pass passes the model, even when
        // it is null, to the menu.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits set while this runs are kept for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BookViewModel viewModel = this.viewModel;
        // Mask 0x3 forwards the model both when it was set and on the initial bind.
        if ((dirtyFlags & 0x3L) != 0) {
            this.topMenu.setViewModel(viewModel);
        }
        // Runs the menu's pending bindings in the same pass.
        executeBindingsOn(topMenu);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 1, which the 0x3 mask in executeBindings covers.
            dirtyFlags = 0x2L;
        }
        // The menu is invalidated too, so its bindings rerun from the start.
        topMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included menu counts as pending here.
        if (topMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 13 is the one setViewModel announces; other ids return false.
        if (13 == variableId) {
            setViewModel((BookViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BookViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0 makes the next pass forward the new model to the menu.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change notification is handled.
        return false;
    }

}
