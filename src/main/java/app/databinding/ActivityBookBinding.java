/*
 * Data binding for the book activity layout with no variables of its own: it finds the container
 * view and the included retry section when built, and on each pass only clears its dirty flag and
 * forwards the rebind to the included binding. Pending-work checks and invalidation cover the
 * included binding too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valraro.makeyourbook.R;

/**
 * activity_book: binds no variables; it holds the container the details screen goes into and the
 * retry section (section_retry) laid over it.
 */
public class ActivityBookBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);

    static {
        // Binding slots: 0 is the root FrameLayout, 1 the container found by id, 2 the included
        // retry layout's binding; mapBindings is asked for 3 slots to match.
        sViewsWithIds.put(R.id.container, 1);
        sIncludes.setIncludes(0, new String[]{"section_retry"}, new int[]{2}, new int[]{R.layout.section_retry});
    }

    public final FrameLayout container;
    public final LoadingBaseBinding retryBinding;

    public long dirtyFlags = -1L;

    public ActivityBookBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ActivityBookBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.container = (FrameLayout) bindings[1];
        this.retryBinding = (LoadingBaseBinding) bindings[2];
        // Marking the retry binding as contained makes its rebind requests run through this
        // binding.
        setContainedBinding(this.retryBinding);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(retryBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        retryBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return retryBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables every id is refused, and with no registered observable fields no
        // change is ever handled.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
