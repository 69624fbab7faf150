/*
 * Drives a screen's top-level visibility from a BookViewModel. Its showTopBar field decides
 * whether the included app bar is shown, and its status field decides whether the content
 * container is shown. setViewModel and observed field changes only set dirty bits under a lock and
 * request a rebind. executeBindings then clears the bits, recomputes the affected visibilities,
 * re-registers observers on the current fields, hands the viewModel to both included bindings when
 * needed and runs their bindings too. The includes' own pending work counts toward
 * hasPendingBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.BookViewModel;

import com.valraro.makeyourbook.R;

/**
 * Binds a BookViewModel into a layout with a content container, an included app bar and an
 * included retry section. Dirty bits: 0x1 menuVisible, 0x2 app bar, 0x4 retry, 0x8 status, 0x10
 * viewModel, 0x20 full invalidate.
 */
public class ScreenBindingImpl extends ScreenBinding  {

    /**
     * The include table handed to mapBindings. Each include is created as its own binding and
     * stored in the given slot.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Five bound views. Index 0 includes section_app_bar as binding 3 and index 1 includes
        // section_retry as binding 4, matching the casts in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"section_app_bar"}, new int[]{3}, new int[]{R.layout.section_app_bar});
        sIncludes.setIncludes(1, new String[]{"section_retry"}, new int[]{4}, new int[]{R.layout.section_retry});
    }


    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20 before
     * any pass runs.
     */
    public long mDirtyFlags = -1L;
    /**
     * A second FrameLayout from slot 1. It is only stripped of its tag, and no value is bound to
     * it.
     */
    public final FrameLayout mboundView2;


    public ScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0, this FrameLayout at 1, the container at 2 and the two include
        // bindings at 3 and 4. No id-only views are looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    // Bindings are mapped once and handed over, so the super call can use them.
    private ScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field ids match the four cases in onFieldChange: 0 menuVisible, 1 app bar, 2
        // retry, 3 status.
        super(bindingComponent, root, 4,
                (FrameLayout) bindings[2],
                (AppBarBinding) bindings[3],
                (LoadingBaseBinding) bindings[4]);
        this.container.setTag(null);
        // Makes the include a child of this binding, so a rebind it requests is handled through
        // this binding.
        setContainedBinding(appBarBinding);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView2 = (FrameLayout) bindings[1];
        this.mboundView2.setTag(null);
        setContainedBinding(retryBinding);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);

        // Must run after super, which sets both includes that invalidateAll touches, so the first
        // pass binds every view.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Both default to 0, which is View.VISIBLE. Each is written to a view only under a mask
        // that also computes it, so the default is never shown.
        int viewModelMenuVisibleGONEViewVISIBLE = 0;
        int viewModelStatusIntegerValueSUCCESSViewVISIBLEViewGONE = 0;

        // Flags are read and cleared under the lock, so a change arriving mid-pass sets a fresh
        // bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        int viewModelStatusIntegerValueInt3 = 0;


        Boolean viewModelMenuVisibleGet = false;
        ObservableField<Boolean> viewModelMenuVisible = null;
        int viewModelStatusIntegerValue = 0;

        ObservableField<Integer> viewModelStatus = null;
        Integer viewModelStatusGet = null;
        // Read once, so every branch of this pass uses the same viewModel even if setViewModel
        // runs meanwhile.
        BookViewModel viewModel = this.viewModel;
        // 0x39 covers every bit that feeds a computed value. For example, a menuVisible change
        // sets 0x1: 0x1 & 0x31 is nonzero but 0x1 & 0x38 is 0, so only the app bar visibility is
        // recomputed.
        if ((dirtyFlags & 0x39L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    viewModelMenuVisible = viewModel.showTopBar;
                }
                // Local id 0 must match case 0 in onFieldChange. Registering on each pass follows
                // a replaced viewModel or field.
                updateRegistration(0, viewModelMenuVisible);


                viewModelMenuVisibleGet = ((viewModelMenuVisible != null) ? viewModelMenuVisible.get() : null);


                boolean viewModelMenuVisibleBoolean = false;

                // A null viewModel, field or value counts as false, so the app bar is shown only
                // for true and is GONE otherwise.
                viewModelMenuVisibleBoolean = (viewModelMenuVisibleGet) != null ?
                        viewModelMenuVisibleGet : false;
                if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModelMenuVisibleBoolean) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                viewModelMenuVisibleGONEViewVISIBLE = viewModelMenuVisibleBoolean ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    viewModelStatus = viewModel.status;
                }
                // Local id 3 must match case 3 in onFieldChange.
                updateRegistration(3, viewModelStatus);


                if (viewModelStatus != null) {
                    viewModelStatusGet = viewModelStatus.get();
                }


                // A null status stays 0, which never equals 3, so the container is hidden.
                if (viewModelStatusGet != null) {
                    viewModelStatusIntegerValue = viewModelStatusGet;
                }


                viewModelStatusIntegerValueInt3 = 3;

                boolean viewModelStatusIntegerValueInt3Boolean = false;

                viewModelStatusIntegerValueInt3Boolean = viewModelStatusIntegerValue == viewModelStatusIntegerValueInt3;
                if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModelStatusIntegerValueInt3Boolean) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // The container is VISIBLE only when status is exactly 3; every other value gives
                // GONE.
                viewModelStatusIntegerValueSUCCESSViewVISIBLEViewGONE = viewModelStatusIntegerValueInt3Boolean ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {


            // Written only when status, the viewModel or a full invalidate changed, so unrelated
            // passes leave the container's visibility as it is.
            this.container.setVisibility(viewModelStatusIntegerValueSUCCESSViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {


            // The visibility is set on the include's root view, so the whole app bar is shown or
            // hidden at once.
            this.appBarBinding.getRoot().setVisibility(viewModelMenuVisibleGONEViewVISIBLE);
        }
        // Only a new viewModel or a full invalidate pushes the viewModel into both includes; field
        // changes alone do not.
        if ((dirtyFlags & 0x30L) != 0) {

            // Both includes receive the same instance, possibly null, and each include's own
            // setter decides what to bind from it.
            this.appBarBinding.setViewModel(viewModel);

            this.retryBinding.setViewModel(viewModel);
        }
        // The includes run on every pass, after receiving the viewModel, whatever this binding's
        // flags are.
        ViewDataBinding.executeBindingsOn(this.appBarBinding);
        ViewDataBinding.executeBindingsOn(this.retryBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either include also counts, so a pass they still need is not skipped.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarBinding.hasPendingBindings()) {
            return true;
        }
        if (retryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed. 0x20 alone falls inside every mask in executeBindings, so all
            // values are recomputed.
            mDirtyFlags = 0x20L;
        }
        // Each include is invalidated too, so a full invalidate rebinds the whole tree and not
        // only this binding's own views.
        appBarBinding.invalidateAll();
        retryBinding.invalidateAll();
        // Requested after all flags are set, so the scheduled pass sees the parent and child
        // invalidations together.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These cases follow the local ids given to updateRegistration and the field count 4
        // passed to super.
        switch (localFieldId) {
            case 0:
                // These unchecked casts rely on updateRegistration having stored the matching
                // field type under each id.
                return onChangeViewModelMenuVisible((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeAppBarBinding((AppBarBinding) object, fieldId);
            case 2:
                return onChangeRetryBinding((LoadingBaseBinding) object, fieldId);
            case 3:
                return onChangeViewModelStatus((ObservableField<Integer>) object, fieldId);
        }
        // Any other id is not handled and reports no change.
        return false;
    }
    private boolean onChangeViewModelMenuVisible(ObservableField<Boolean> ViewModelMenuVisible, int fieldId) {
        // Only fieldId 0, the whole-object change that ObservableField.set reports, marks the bit.
        // Other ids return false and trigger nothing.
        if (fieldId == 0) {
            synchronized (this) {
                // Set under the lock, because the field's callback can run on a different thread
                // from the pass.
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAppBarBinding(AppBarBinding AppBarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x2 lies in none of the masks in executeBindings (0x2 & 0x39 = 0), so the pass
                // changes none of its own views and only runs the includes.
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRetryBinding(LoadingBaseBinding RetryBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // As with 0x2, 0x4 & 0x39 = 0, so a retry change leads to a pass that only re-runs
                // the includes.
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStatus(ObservableField<Integer> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Example: 0x8 & 0x38 = 0x8, so status is re-read and the container's visibility
                // rewritten, while 0x8 & 0x31 = 0 leaves the app bar alone.
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 13 is also the id notified in setViewModel. Any other id returns false.
        if (variableId == 13) {
            setViewModel((BookViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(BookViewModel ViewModel) {
        // Stored before the flag is set, so the pass that sees 0x10 also sees this instance.
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x10 selects the menu branch, the status branch and the include update in
            // executeBindings.
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

}
