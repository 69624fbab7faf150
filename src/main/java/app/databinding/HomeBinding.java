/*
 * Binds the home screen layout to a BookViewModel. It hides both lists when the model's
 * listsHidden field is true, hands the model to the included top menu as its presenter, and sends
 * taps on the label and more views to the model. Setting the model, a change to listsHidden and
 * invalidateAll each set a bit in dirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and updates only the views that depend on them. The included
 * top menu binding is invalidated, checked and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.jama.carouselview.CarouselView;
import com.valraro.makeyourbook.R;

import app.viewmodel.BookViewModel;
import app.callback.BindingClickListener;

public class HomeBinding extends HomeBaseBinding implements BindingClickListener.ClickHandler {

    /**
     * The bindings array has eight slots; the root in slot 0 includes section_home_top_menu, whose
     * binding lands in slot 5.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds;

    // bit 0: viewModel.listsHidden, bit 1: viewModel, bit 2: initial bind
    public long dirtyFlags = -1L;

    public final HorizontalMenuBinding topMenu;

    public final TextView labelView;

    public final TextView moreView;

    public final View.OnClickListener labelClickListener;
    public final View.OnClickListener moreClickListener;

    static {
        sIncludes.setIncludes(0, new String[]{"section_home_top_menu"}, new int[]{5}, new int[]{R.layout.section_home_top_menu});
        sViewsWithIds = new SparseIntArray();
        // Only the ad view (slot 6) and the carousel (slot 7) are mapped by id; slots 1 to 4 are
        // filled from the layout's binding tags, which the constructor then clears with
        // setTag(null).
        sViewsWithIds.put(R.id.adView, 6);
        sViewsWithIds.put(R.id.most_read_carousel, 7);
    }

    public HomeBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One observed field is used, listsHidden under local id 0; slot 2 becomes the first list
        // and slot 4 the second.
        super(bindingComponent, view, 1, (AdView) bindings[6], (RecyclerView) bindings[2], (RecyclerView) bindings[4], (CarouselView) bindings[7]);

        this.firstRecyclerView.setTag(null);
        this.secondRecyclerView.setTag(null);
        this.topMenu = (HorizontalMenuBinding) bindings[5];
        // Registers the included menu as a child binding of this one.
        setContainedBinding(this.topMenu);
        ((LinearLayout) bindings[0]).setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        this.moreView = (TextView) bindings[3];
        this.moreView.setTag(null);

        setRootTag(view);
        // listeners
        labelClickListener = new BindingClickListener(this, 1);
        moreClickListener = new BindingClickListener(this, 2);
        // Sets only the initial-bind bit, so the first pass sets the visibility, the presenter and
        // the listeners.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits set during this pass are kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        BookViewModel viewModel = this.viewModel;
        // 0 equals View.VISIBLE and stays unless listsHidden reads true.
        int recyclerVisibility = 0;

        // Mask 0x7 covers listsHidden, the model and the initial bind, because any of them can
        // change the lists' visibility.
        if ((dirtyFlags & 0x7L) != 0) {
            Boolean viewModelListsHiddenGet = null;
            // read viewModel.listsHidden
            ObservableField<Boolean> viewModelListsHidden;
            if (viewModel != null) {
                viewModelListsHidden = viewModel.listsHidden;
            } else {
                viewModelListsHidden = null;
            }
            // Observes listsHidden under local id 0, or drops the old observation when it is null,
            // so later changes reach onFieldChange.
            updateRegistration(0, viewModelListsHidden);

            if (viewModelListsHidden != null) {
                // read viewModel.listsHidden.get()
                viewModelListsHiddenGet = viewModelListsHidden.get();
            }

            // read !viewModel.listsHidden.get()
            boolean viewModelListsHiddenGetNot = !(viewModelListsHiddenGet != null ? viewModelListsHiddenGet : false);
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= viewModelListsHiddenGetNot ? 0x10L : 0x8L;
            }
            // A null model or a null listsHidden value counts as false and keeps the lists
            // visible; only true sets GONE.
            if (!viewModelListsHiddenGetNot) {
                recyclerVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.firstRecyclerView.setVisibility(recyclerVisibility);
            this.secondRecyclerView.setVisibility(recyclerVisibility);
        }
        // Mask 0x6 updates the menu's presenter only when the model changes or on the initial
        // bind, not when listsHidden flips.
        if ((dirtyFlags & 0x6L) != 0) {
            this.topMenu.setPresenter(viewModel);
        }
        // Only the initial-bind bit attaches the listeners, because they never change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.labelView.setOnClickListener(labelClickListener);
            this.moreView.setOnClickListener(moreClickListener);
        }
        // Runs the included menu's pending bindings in the same pass.
        executeBindingsOn(topMenu);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of adding to them; bit 2 alone is enough, since the masks
            // 0x7, 0x6 and 0x4 all contain it.
            dirtyFlags = 0x4L;
        }
        // The included menu is invalidated too, so its bindings rerun from the start.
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
        // Pending work in the included menu counts as pending for this binding.
        if (topMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 13 is the one setViewModel announces; any other id returns false and leaves
        // the binding unchanged.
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
            // Bit 1 reruns the visibility and presenter updates but not the listener setup.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, listsHidden, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelListsHidden((ObservableField<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelListsHidden(ObservableField<Boolean> viewModelListsHidden, int fieldId) {
        // Field id 0 reports a change to the field's value; bit 0 then reruns just the visibility
        // update on the next pass.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View view) {
        // localize variables for thread safety
        BookViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Source 1 comes from labelClickListener and source 2 from moreClickListener; a tap does
        // nothing while the model is null.
        switch (sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onLabelClick(view);
                }
                break;
            }
            case 2: {
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onMoreClick(view);
                }
                break;
            }
        }
    }
}
