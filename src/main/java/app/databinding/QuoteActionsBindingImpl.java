/*
 * Binds the quote actions bar: four layouts get click listeners that all route into one onClick,
 * which switches on the listener id. The constructor finds the views through mapBindings, builds
 * the listeners, then calls invalidateAll to schedule executeBindings, which attaches them.
 * setPresenter stores the BookViewModel and marks a flag. Each action runs only while a presenter
 * is set. mDirtyFlags is read and written under the object's lock.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.base.HomeFragment;
import app.callback.BindingClickListener;
import app.base.AboutFragment;
import app.fragments.FavoriteBooksFragment;

import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.activities.MainActivity;

public class QuoteActionsBindingImpl extends QuoteActionsBaseBinding implements BindingClickListener.ClickHandler {

    /**
     * Maps the divider and guideline view ids to slots 5 and 6 of the seven-slot bindings array
     * filled by mapBindings.
     */
    public static final android.util.SparseIntArray sViewIds;
    static {
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.white_line, 5);
        sViewIds.put(R.id.guide, 6);
    }
    // listeners
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Each callback is a BindingClickListener carrying an id from 1 to 4, which onClick uses to
     * pick the action.
     */
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback1;

    public QuoteActionsBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewIds));
    }
    private QuoteActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout. Slots 1 to 4 hold the copy, save, share and more
        // layouts in that order, as the casts show.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (View) bindings[5]
            );
        this.moreLayout.setTag(null);
        this.shareLayout.setTag(null);
        this.copyLayout.setTag(null);
        this.saveLayout.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the binding be looked up later from the view.
        root.setTag(R.id.dataBinding, this);
        // The listeners are created before invalidateAll(), so all four fields are assigned before any
        // binding pass reads them.
        mCallback2 = new BindingClickListener(this, 2);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback4 = new BindingClickListener(this, 4);
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is flag 1, the only flag executeBindings() tests. Listeners are attached on this initial
            // pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // The layout observes no fields, so every localFieldId falls to default and reports no
        // change.
        boolean variableSet = true;
        switch (localFieldId) {
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 13 is the presenter's variable id, the same id passed to notifyPropertyChanged in
        // setPresenter; any other id is rejected with false.
        if (13 == variableId) {
            setPresenter((app.viewmodel.BookViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(@androidx.annotation.Nullable app.viewmodel.BookViewModel Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Flag 0 is never tested in executeBindings(), so a new presenter does not reattach listeners.
            // onClick reads the field directly at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setter that runs during this
            // pass marks flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when flag 1 is set, which happens via invalidateAll().
        if ((dirtyFlags & 0x2L) != 0) {

            // Wiring: more uses callback 4, share uses 3, copy uses 1, and save uses 2.
            this.moreLayout.setOnClickListener(mCallback4);
            this.shareLayout.setOnClickListener(mCallback3);
            this.copyLayout.setOnClickListener(mCallback1);
            this.saveLayout.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Reading the field once keeps the null check and the later use on the same reference.
        app.viewmodel.BookViewModel Presenter = presenter;


        switch(sourceId) {
            // Save opens HomeFragment; the view's context must be a MainActivity for the cast to
            // succeed.
            case 2: {
                if (Presenter != null) {

                    ((MainActivity) callbackArg_0.getContext()).replaceFragment(new HomeFragment(), null, true);
                }
                break;
            }
            // Share is the only case that calls into the presenter, passing the clicked view.
            case 3: {
                if (Presenter != null) {

                    Presenter.share(callbackArg_0);
                }
                break;
            }
            case 4: {
                if (Presenter != null) {

                    ((MainActivity) callbackArg_0.getContext()).replaceFragment(new AboutFragment(), null, true);
                }
                break;
            }
            // Copy opens FavoriteBooksFragment; like cases 2 and 4, it uses the presenter only as
            // a guard.
            case 1: {
                if (Presenter != null) {

                    ((MainActivity) callbackArg_0.getContext()).replaceFragment(new FavoriteBooksFragment(), null, true);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
