/*
 * Binds the search screen's status area to the view model's resultCount field, through a status
 * row that is hidden when the count is -1 and a text view showing the count. setViewModel,
 * invalidateAll and the slot 0 registration store changes as bits in mDirtyFlags. executeBindings
 * applies them in one pass and re-registers resultCount each time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.valraro.makeyourbook.R;

import app.viewmodel.BookViewModel;

public class SearchFragmentBindingImpl extends SearchFragmentBinding {
    /**
     * The toolbar, search input and results list are found by view id in slots 3 to 5; slots 0 to
     * 2 are found by tags, which the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout statusLayout;
    /**
     * Bits are 0x1 resultCount changed, 0x2 view model replaced and 0x4 full invalidate, and 0x7
     * covers all three. It starts with every bit set until invalidateAll overwrites it with 0x4.
     */
    public long mDirtyFlags = -1;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.search, 4);
        sViewsWithIds.put(R.id.search_recycler, 5);
    }
    public SearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private SearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used for resultCount.
        super(bindingComponent, root, 1
            , (Toolbar) bindings[3]
            , (EditText) bindings[4]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.statusLayout = (LinearLayout) bindings[1];
        this.statusLayout.setTag(null);
        this.searchStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Overwrites the flags with 0x4, which falls inside the 0x7 mask, so the next pass refreshes
     * both views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    /**
     * 0x2 makes the next pass read resultCount from the new model and move the slot 0 registration
     * onto it.
     */
    @Override
    public void setViewModel(BookViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        // notify that the bound view model changed
        notifyPropertyChanged(13);
        requestRebind();
    }
    /**
     * Only id 13 is accepted; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 13) {
            setViewModel((BookViewModel) variable);
            return true;
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchResultsVisibility((ObservableField) object, fieldId);
        }
        return false;
    }
    // field id 0 means the observed object itself changed
    private boolean onChangeViewModelSearchResultsVisibility(ObservableField ViewModelSearchResultsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Snapshots and clears the flags under the lock. Every input bit leads to the same two
     * setters, so any dirty bit rereads resultCount and refreshes both views.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookViewModel viewModel = this.viewModel;
        String viewModelSearchResultsVisibilityString = null;
        int statusLayoutVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                ObservableField<Integer> ViewModelSearchResultsVisibility = null;
                if (viewModel != null) {
                    // read viewModel.searchResultsVisibility
                    ViewModelSearchResultsVisibility = viewModel.resultCount;
                }
                // Slot 0 follows resultCount. With no model the registration is dropped and the
                // text becomes null, while the row stays visible.
                updateRegistration(0, ViewModelSearchResultsVisibility);
                Integer viewModelSearchResultsVisibilityGet = null;
                if (ViewModelSearchResultsVisibility != null) {
                    // read viewModel.searchResultsVisibility.get()
                    viewModelSearchResultsVisibilityGet = ViewModelSearchResultsVisibility.get();
                }
                int viewModelSearchResultsVisibilityInt;
                if (viewModelSearchResultsVisibilityGet != null) {
                    viewModelSearchResultsVisibilityInt = viewModelSearchResultsVisibilityGet;
                    viewModelSearchResultsVisibilityString = viewModelSearchResultsVisibilityGet.toString();
                } else {
                    viewModelSearchResultsVisibilityInt = 0;
                }
                // Only -1 hides the row; any other value, including a null count treated as 0,
                // keeps the initial 0, which is View.VISIBLE. Example: 5 shows the row with the
                // text "5", while -1 hides it yet still sets the text to "-1".
                boolean viewModelSearchResultsVisibilityEqualsMinusOne = viewModelSearchResultsVisibilityInt == -1;
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSearchResultsVisibilityEqualsMinusOne) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if (viewModelSearchResultsVisibilityEqualsMinusOne) {
                statusLayoutVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                this.statusLayout.setVisibility(statusLayoutVisibility);
                TextViewBindingAdapter.setText(this.searchStatus, viewModelSearchResultsVisibilityString);
        }
    }
}
