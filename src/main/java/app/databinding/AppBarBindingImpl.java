/*
 * Keeps the app bar's views in step with three Boolean ObservableFields of a BookViewModel:
 * isHomeScreen, showMenu and showSearch. It also routes the search and menu button clicks back to
 * that model. setViewModel, invalidateAll and the onChange handlers record what changed as bits in
 * mDirtyFlags, and the two setters also request a rebind. executeBindings then takes and clears
 * the bits and updates only the views whose inputs changed. In the same pass it re-registers each
 * field it reads under a fixed slot, which is how later changes to the three fields reach
 * onFieldChange.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.valraro.makeyourbook.R;

import java.util.Objects;

import app.fragments.SearchFragment;
import app.callback.BindingClickListener;
import app.handlers.BaseActivity;
import app.viewmodel.BookViewModel;

public class AppBarBindingImpl extends AppBarBinding implements BindingClickListener.Handler {

    /**
     * Views located by resource id rather than by binding tag: the search label lands in slot 6 of
     * the seven-slot array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits are 0x1 isHomeScreen, 0x2 showMenu, 0x4 showSearch, 0x8 view model replaced and
     * 0x10 full invalidate. It starts with every bit set until the constructor's invalidateAll
     * overwrites it with 0x10, and every write happens under synchronized(this).
     */
    public long mDirtyFlags = -1;
    public final ImageView searchButton;
    public final ImageView menuButton;
    public final ImageView backIcon;

    public final View.OnClickListener menuClickListener;

    public final View.OnClickListener searchClickListener;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_label, 6);
    }

    /**
     * mapBindings collects seven views from the inflated root and the private constructor casts
     * them into fields. Slots 0, 2, 6 and 1 go to the base class fields and slots 3 to 5 go to the
     * three icons.
     */
    public AppBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private AppBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots are reserved, matching the registrations 0, 1 and 2 made in
        // executeBindings.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[0]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to match each view to its slot.
        this.appBarLayout.setTag(null);
        this.searchButton = (ImageView) bindings[3];
        this.searchButton.setTag(null);
        this.menuButton = (ImageView) bindings[4];
        this.menuButton.setTag(null);
        this.backIcon = (ImageView) bindings[5];
        this.backIcon.setTag(null);
        this.appBarBarrier.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        menuClickListener = new BindingClickListener(this, 2);
        // The ids passed here, 2 for the menu and 1 for search, are the sourceId values that
        // onBindingClick branches on.
        searchClickListener = new BindingClickListener(this, 1);
        // Sets only 0x10, which every update mask in executeBindings includes, so the first pass
        // fills every view and attaches both click listeners.
        invalidateAll();
    }

    /**
     * Any id other than 1 or 2 does nothing, and both branches do nothing while no view model is
     * set.
     */
    @Override
    public final void onBindingClick(int sourceId , View callbackArg_0) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                // toggle the menu
                BookViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    ObservableField<Boolean> ViewModelShowMenu = viewModel.showMenu;
                    // Unboxes the current value, so showMenu must hold a non-null Boolean here.
                    // The set notifies the observer registered in slot 1, which marks 0x2; the
                    // next pass then swaps the icon between menu and close_menu.
                    ViewModelShowMenu.set(!ViewModelShowMenu.get());
                }
            }
        } else {
            // open the search screen
            BookViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                // The search screen opens through the clicked view's context, which must be a
                // BaseActivity or the cast throws ClassCastException. The view model only gates
                // the call.
                Objects.requireNonNull(viewModel);
                ((BaseActivity) callbackArg_0.getContext()).replaceFragment(new SearchFragment(), null, true);
            }
        }
    }

    /**
     * Each field group runs only when its mask meets the snapshot: 0x19 for isHomeScreen, 0x1a for
     * showMenu and 0x1c for showSearch. Each mask is the field's own bit plus 0x8 and 0x10.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change arriving during this pass
        // sets fresh bits and is handled by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookViewModel viewModel = this.viewModel;
        int viewModelIsHomeScreenViewGONEViewVISIBLE;
        int viewModelShowSearchViewVISIBLEViewGONE;
        Drawable viewModelShowMenuCloseMenuMenu;
        int viewModelShowSearchViewGONEViewVISIBLE;
        int viewModelIsHomeScreenViewVISIBLEViewGONE;

        // 0x1f is the union of the three group masks.
        if ((dirtyFlags & 0x1fL) != 0) {
                    if ((dirtyFlags & 0x19L) != 0) {
                            ObservableField<Boolean> ViewModelIsHomeScreen = null;
                            if (viewModel != null) {
                                // read viewModel.isHomeScreen
                                ViewModelIsHomeScreen = viewModel.isHomeScreen;
                            }
                            // Moves slot 0's listener onto the current isHomeScreen field, or
                            // drops it when the view model is null, so a replaced view model stops
                            // driving this binding.
                            updateRegistration(0, ViewModelIsHomeScreen);
                            Boolean viewModelIsHomeScreenGet = null;
                            if (ViewModelIsHomeScreen != null) {
                                // read viewModel.isHomeScreen.get()
                                viewModelIsHomeScreenGet = ViewModelIsHomeScreen.get();
                            }
                            boolean viewModelIsHomeScreenBoolean;
                            if (viewModelIsHomeScreenGet != null) {
                                viewModelIsHomeScreenBoolean = viewModelIsHomeScreenGet;
                            } else {
                                // A missing view model or a null value counts as false. For
                                // example, this hides the search and menu buttons and shows the
                                // back icon.
                                viewModelIsHomeScreenBoolean = false;
                            }
                        if((dirtyFlags & 0x19L) != 0) {
                            if(viewModelIsHomeScreenBoolean) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }
                        // On the home screen the search and menu buttons are VISIBLE and the back
                        // icon is GONE; elsewhere it is the reverse, using the negated value
                        // computed next.
                        viewModelIsHomeScreenViewVISIBLEViewGONE = ((viewModelIsHomeScreenBoolean) ? (View.VISIBLE) : (View.GONE));
                        boolean notHomeScreen = !viewModelIsHomeScreenBoolean;
                        if((dirtyFlags & 0x19L) != 0) {
                            if(notHomeScreen) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }
                        viewModelIsHomeScreenViewGONEViewVISIBLE = ((notHomeScreen) ? (View.VISIBLE) : (View.GONE));
                    } else {
                        viewModelIsHomeScreenViewGONEViewVISIBLE = 0;
                        viewModelIsHomeScreenViewVISIBLEViewGONE = 0;
                    }
                    if ((dirtyFlags & 0x1aL) != 0) {
                            ObservableField<Boolean> ViewModelShowMenu = null;
                            if (viewModel != null) {
                                // read viewModel.showMenu
                                ViewModelShowMenu = viewModel.showMenu;
                            }
                            updateRegistration(1, ViewModelShowMenu);
                            Boolean viewModelShowMenuGet = null;
                            if (ViewModelShowMenu != null) {
                                // read viewModel.showMenu.get()
                                viewModelShowMenuGet = ViewModelShowMenu.get();
                            }
                            boolean viewModelShowMenuBoolean;
                            if (viewModelShowMenuGet != null) {
                                viewModelShowMenuBoolean = viewModelShowMenuGet;
                            } else {
                                viewModelShowMenuBoolean = false;
                            }
                        if((dirtyFlags & 0x1aL) != 0) {
                            if(viewModelShowMenuBoolean) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }
                        // The icon is close_menu while showMenu is true and menu otherwise,
                        // resolved through AppCompatResources against the button's context each
                        // time this group runs.
                        viewModelShowMenuCloseMenuMenu = viewModelShowMenuBoolean ? (AppCompatResources.getDrawable(menuButton.getContext(), R.drawable.close_menu)) : (AppCompatResources.getDrawable(menuButton.getContext(), R.drawable.menu));
                    } else {
                        viewModelShowMenuCloseMenuMenu = null;
                    }
                    if ((dirtyFlags & 0x1cL) != 0) {
                            ObservableField<Boolean> ViewModelShowSearch = null;
                            if (viewModel != null) {
                                // read viewModel.showSearch
                                ViewModelShowSearch = viewModel.showSearch;
                            }
                            updateRegistration(2, ViewModelShowSearch);
                            Boolean viewModelShowSearchGet = null;
                            if (ViewModelShowSearch != null) {
                                // read viewModel.showSearch.get()
                                viewModelShowSearchGet = ViewModelShowSearch.get();
                            }
                            boolean viewModelShowSearchBoolean;
                            if (viewModelShowSearchGet != null) {
                                viewModelShowSearchBoolean = viewModelShowSearchGet;
                            } else {
                                viewModelShowSearchBoolean = false;
                            }
                        if((dirtyFlags & 0x1cL) != 0) {
                            if(viewModelShowSearchBoolean) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }
                        // showSearch true shows the barrier and hides the title; false does the
                        // opposite.
                        viewModelShowSearchViewVISIBLEViewGONE = ((viewModelShowSearchBoolean) ? (View.VISIBLE) : (View.GONE));
                        boolean notShowSearch = !viewModelShowSearchBoolean;
                        if((dirtyFlags & 0x1cL) != 0) {
                            if(notShowSearch) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }
                        viewModelShowSearchViewGONEViewVISIBLE = ((notShowSearch) ? (View.VISIBLE) : (View.GONE));
                    } else {
                        viewModelShowSearchViewGONEViewVISIBLE = 0;
                        viewModelShowSearchViewVISIBLEViewGONE = 0;
                    }
        } else {
            // Placeholders only: the setter blocks below test the same masks, so none of these
            // values reaches a view.
            viewModelShowSearchViewGONEViewVISIBLE = 0;
            viewModelIsHomeScreenViewGONEViewVISIBLE = 0;
            viewModelShowSearchViewVISIBLEViewGONE = 0;
            viewModelShowMenuCloseMenuMenu = null;
            viewModelIsHomeScreenViewVISIBLEViewGONE = 0;
        }
        // Listeners are attached only on a full invalidate (0x10), because both objects are
        // created once in the constructor. A new view model alone (0x8) leaves them in place,
        // since the handlers read this.viewModel at click time.
        if ((dirtyFlags & 0x10L) != 0) {
            this.searchButton.setOnClickListener(searchClickListener);
            this.menuButton.setOnClickListener(menuClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.searchButton.setVisibility(viewModelIsHomeScreenViewVISIBLEViewGONE);
            this.menuButton.setVisibility(viewModelIsHomeScreenViewVISIBLEViewGONE);
            this.backIcon.setVisibility(viewModelIsHomeScreenViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.menuButton.setImageDrawable(viewModelShowMenuCloseMenuMenu);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                this.appBarBarrier.setVisibility(viewModelShowSearchViewVISIBLEViewGONE);
                this.title.setVisibility(viewModelShowSearchViewGONEViewVISIBLE);
        }
    }

    /**
     * Routes a notification from registration slot 0, 1 or 2 to its handler. A true result tells
     * the base class this binding is dirty, while any other slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsHomeScreen((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelShowMenu((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelShowSearch((ObservableField) object, fieldId);
        }
        return false;
    }
    // field id 0 means the observed object itself changed
    private boolean onChangeViewModelIsHomeScreen(ObservableField ViewModelIsHomeScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMenu(ObservableField ViewModelShowMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSearch(ObservableField ViewModelShowSearch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * True until executeBindings takes and clears the pending bits.
     */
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
     * Overwrites rather than ORs the flags, since 0x10 alone already selects every group and the
     * listener block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * 0x8 is part of all three group masks, so the next pass re-reads isHomeScreen, showMenu and
     * showSearch from the new model and moves the three registrations onto its fields.
     */
    @Override
    public void setViewModel(BookViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        // notify that the bound view model changed
        notifyPropertyChanged(13);
        requestRebind();
    }

    /**
     * Accepts only variable id 13, the id announced in setViewModel; any other id returns false
     * and changes nothing. A value that is not a BookViewModel fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (13 == variableId) {
            setViewModel((BookViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
