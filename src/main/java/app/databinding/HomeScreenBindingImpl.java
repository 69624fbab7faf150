/*
 * Applies the home screen's visibility rules from a BookViewModel and passes that model down to
 * four included bindings: app bar, presenter, retry and quote actions. It observes four
 * ObservableFields, showTopBar, showMenu, status and showBottomBar, in registration slots 0, 2, 5
 * and 6. executeBindings consumes the dirty bits set by the setters and onChange handlers and
 * updates only the affected views. On a new model or a full invalidate it also hands the model to
 * the children, then runs each child's bindings. invalidateAll and hasPendingBindings both reach
 * into the children, so the screen and its includes share one refresh cycle.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.valraro.makeyourbook.R;

import app.callback.BindingClickListener;
import app.viewmodel.BookViewModel;

/**
 * Binds the home layout and its four included layouts to a BookViewModel. Dirty bits: 0x1
 * hasQuote, 0x2 presenter, 0x4 showMenu, 0x8 appBar, 0x10 retry, 0x20 mode, 0x40 quoteSaved,
 * 0x80 quoteActions, 0x100 view model replaced, 0x200 full invalidate.
 */
public class HomeScreenBindingImpl extends HomeScreenBinding implements BindingClickListener.Handler {

    /**
     * Include table for eight binding slots. Under view 0 the app bar, home menu and footer
     * layouts fill slots 4, 5 and 7. Under view 1 the retry layout fills slot 6, which the
     * constructor reads as retryBinding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Visible exactly when showMenu is false; the presenter binding's root takes the opposite
     * state.
     */
    public final FrameLayout menuContainer;

    /**
     * The only click listener here, created with source id 1; onBindingClick does not read the id.
     */
    public final View.OnClickListener imageClickListener;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x200, and
     * is written only under synchronized(this).
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"section_app_bar", "section_home_menu", "section_footer"}, new int[] {4, 5, 7}, new int[] {R.layout.section_app_bar, R.layout.section_home_menu, R.layout.section_footer});
        sIncludes.setIncludes(1, new String[] {"section_retry"}, new int[] {6}, new int[] {R.layout.section_retry});
    }

    /**
     * mapBindings fills eight slots using sIncludes, so slots 4 to 7 hold the included layouts'
     * bindings rather than plain views.
     */
    public HomeScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, null));
    }

    private HomeScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local observable slots, numbered as the cases in onFieldChange. Slot 2 is the
        // content frame, 3 the ShapeableImageView, 4 the app bar, 5 the presenter, 6 the retry
        // binding and 7 the quote actions.
        super(bindingComponent, root, 8
            , (FrameLayout) bindings[2]
            , (QuoteActionsBaseBinding) bindings[7]
            , (AppBarBinding) bindings[4]
            , (PresenterBaseBinding) bindings[5]
            , (ShapeableImageView) bindings[3]
            , (LoadingBaseBinding) bindings[6]
            );
        this.container.setTag(null);
        // Registers this binding as the container of each included binding.
        setContainedBinding(this.quoteActionsBinding);
        setContainedBinding(this.appBarBinding);
        setContainedBinding(this.presenterBinding);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.menuContainer = (FrameLayout) bindings[1];
        this.menuContainer.setTag(null);
        this.image.setTag(null);
        setContainedBinding(this.retryBinding);
        setRootTag(root);
        // listeners
        imageClickListener = new BindingClickListener(this, 1);
        // Sets 0x200 and invalidates all four children, so the first pass fills every view here
        // and in the included layouts.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x200, which every mask in executeBindings includes, and invalidates
     * each child so its own next pass redoes everything too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 512L;
        }
        this.appBarBinding.invalidateAll();
        this.presenterBinding.invalidateAll();
        this.retryBinding.invalidateAll();
        this.quoteActionsBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's bits first, then each child in turn; a single pending child makes the
     * whole screen pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarBinding.hasPendingBindings()) {
            return true;
        }
        if (presenterBinding.hasPendingBindings()) {
            return true;
        }
        if (retryBinding.hasPendingBindings()) {
            return true;
        }
        if (quoteActionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 0x100 is part of every group mask, so the next pass re-reads all four fields from the new
     * model and forwards the model to the four children.
     */
    @Override
    public void setViewModel(BookViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
                mDirtyFlags |= 0x100L;
        }
        // notify that the bound view model changed
        notifyPropertyChanged(13);
        requestRebind();
    }

    /**
     * Only id 13, the id announced in setViewModel, is accepted; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (13 == variableId) {
            setViewModel((BookViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Slots 0, 2, 5 and 6 are the fields registered in executeBindings; slots 1, 3, 4 and 7 map
     * the child bindings to bits 0x2, 0x8, 0x10 and 0x80. A true result marks this binding dirty
     * for the base class.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasQuote((ObservableField) object, fieldId);
            case 1 :
                return onChangePresenter((PresenterBaseBinding) object, fieldId);
            case 2 :
                return onChangeViewModelShowMenu((ObservableField) object, fieldId);
            case 3 :
                return onChangeAppBar((AppBarBinding) object, fieldId);
            case 4 :
                return onChangeRetryBinding((LoadingBaseBinding) object, fieldId);
            case 5 :
                return onChangeViewModelMode((ObservableField) object, fieldId);
            case 6 :
                return onChangeViewModelQuoteSaved((ObservableField) object, fieldId);
            case 7 :
                return onChangeQuoteActions((QuoteActionsBaseBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means the observed object itself changed
    private boolean onChangeViewModelHasQuote(ObservableField ViewModelHasQuote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(PresenterBaseBinding Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMenu(ObservableField ViewModelShowMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppBar(AppBarBinding AppBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRetryBinding(LoadingBaseBinding RetryBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMode(ObservableField ViewModelMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuoteSaved(ObservableField ViewModelQuoteSaved, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuoteActions(QuoteActionsBaseBinding QuoteActions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, so changes during the pass set new bits for
     * the next one. The group masks are 0x301 showTopBar, 0x304 showMenu, 0x320 status and 0x344
     * for the quote actions, which depend on both showBottomBar and showMenu; each mask adds 0x100
     * and 0x200.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookViewModel viewModel = this.viewModel;
        ObservableField<Boolean> ViewModelShowMenu = null;
        Boolean viewModelShowMenuGet;
        boolean viewModelShowMenuBoolean;
        boolean notShowMenu;
        boolean viewModelQuoteSavedBoolean;
        int viewModelHasQuoteViewVISIBLEViewGONE;
        int viewModelShowMenuViewVISIBLEViewGONE;
        int notShowMenuViewVISIBLEViewGONE;
        int viewModelModeViewVISIBLEViewGONE;

        // 0x365 is the union of the four group masks. If none matches, the else branch fills
        // placeholders that no setter block below uses, because those blocks test the same masks.
        if ((dirtyFlags & 0x365L) != 0) {
                if ((dirtyFlags & 0x301L) != 0) {
                        ObservableField<Boolean> ViewModelHasQuote = null;
                        if (viewModel != null) {
                            // read viewModel.hasQuote
                            ViewModelHasQuote = viewModel.showTopBar;
                        }
                        // Slot 0 follows showTopBar. A null model drops the registration and the
                        // value falls back to false, which hides the app bar root.
                        updateRegistration(0, ViewModelHasQuote);
                        Boolean viewModelHasQuoteGet = null;
                        if (ViewModelHasQuote != null) {
                            // read viewModel.hasQuote.get()
                            viewModelHasQuoteGet = ViewModelHasQuote.get();
                        }
                        boolean viewModelHasQuoteBoolean;
                        if (viewModelHasQuoteGet != null) {
                            viewModelHasQuoteBoolean = viewModelHasQuoteGet;
                        } else {
                            viewModelHasQuoteBoolean = false;
                        }
                    if((dirtyFlags & 0x301L) != 0) {
                        if(viewModelHasQuoteBoolean) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    viewModelHasQuoteViewVISIBLEViewGONE = ((viewModelHasQuoteBoolean) ? (View.VISIBLE) : (View.GONE));
                } else {
                    viewModelHasQuoteViewVISIBLEViewGONE = 0;
                }
                if ((dirtyFlags & 0x304L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showMenu
                            ViewModelShowMenu = viewModel.showMenu;
                        } else {
                            ViewModelShowMenu = null;
                        }
                        // Slot 2 follows showMenu. True shows the presenter root and hides
                        // menuContainer, and false does the reverse; notShowMenu is kept for the
                        // quote actions rule below.
                        updateRegistration(2, ViewModelShowMenu);
                        if (ViewModelShowMenu != null) {
                            // read viewModel.showMenu.get()
                            viewModelShowMenuGet = ViewModelShowMenu.get();
                        } else {
                            viewModelShowMenuGet = null;
                        }
                        if (viewModelShowMenuGet != null) {
                            viewModelShowMenuBoolean = viewModelShowMenuGet;
                        } else {
                            viewModelShowMenuBoolean = false;
                        }
                    if((dirtyFlags & 0x304L) != 0) {
                        if(viewModelShowMenuBoolean) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    notShowMenu = !viewModelShowMenuBoolean;
                    viewModelShowMenuViewVISIBLEViewGONE = ((viewModelShowMenuBoolean) ? (View.VISIBLE) : (View.GONE));
                    if((dirtyFlags & 0x304L) != 0) {
                        if(notShowMenu) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    notShowMenuViewVISIBLEViewGONE = ((notShowMenu) ? (View.VISIBLE) : (View.GONE));
                } else {
                    viewModelShowMenuGet = null;
                    ViewModelShowMenu = null;
                    notShowMenu = false;
                    viewModelShowMenuBoolean = false;
                    viewModelShowMenuViewVISIBLEViewGONE = 0;
                    notShowMenuViewVISIBLEViewGONE = 0;
                }
                if ((dirtyFlags & 0x320L) != 0) {
                        ObservableField<Integer> ViewModelMode = null;
                        if (viewModel != null) {
                            // read viewModel.mode
                            ViewModelMode = viewModel.status;
                        }
                        // Slot 5 follows status, and a null model or value counts as 0. Only
                        // status 3 makes the content frame VISIBLE; for example, 2 or 0 gives
                        // GONE.
                        updateRegistration(5, ViewModelMode);
                        Integer viewModelModeGet = null;
                        if (ViewModelMode != null) {
                            // read viewModel.mode.get()
                            viewModelModeGet = ViewModelMode.get();
                        }
                        boolean viewModelModeEquals3 = (viewModelModeGet != null ? viewModelModeGet.intValue() : 0) == 3;
                    if((dirtyFlags & 0x320L) != 0) {
                        if(viewModelModeEquals3) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    viewModelModeViewVISIBLEViewGONE = ((viewModelModeEquals3) ? (View.VISIBLE) : (View.GONE));
                } else {
                    viewModelModeViewVISIBLEViewGONE = 0;
                }
                if ((dirtyFlags & 0x344L) != 0) {
                        ObservableField<Boolean> ViewModelQuoteSaved = null;
                        if (viewModel != null) {
                            // read viewModel.quoteSaved
                            ViewModelQuoteSaved = viewModel.showBottomBar;
                        }
                        // Slot 6 follows showBottomBar. Only its Boolean is kept here; the
                        // visibility is computed after the showMenu re-read below, because it
                        // needs both values.
                        updateRegistration(6, ViewModelQuoteSaved);
                        Boolean viewModelQuoteSavedGet = null;
                        if (ViewModelQuoteSaved != null) {
                            // read viewModel.quoteSaved.get()
                            viewModelQuoteSavedGet = ViewModelQuoteSaved.get();
                        }
                        if (viewModelQuoteSavedGet != null) {
                            viewModelQuoteSavedBoolean = viewModelQuoteSavedGet;
                        } else {
                            viewModelQuoteSavedBoolean = false;
                        }
                    if((dirtyFlags & 0x344L) != 0) {
                        if(viewModelQuoteSavedBoolean) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                } else {
                    viewModelQuoteSavedBoolean = false;
                }
        } else {
            viewModelShowMenuGet = null;
            viewModelHasQuoteViewVISIBLEViewGONE = 0;
            notShowMenu = false;
            viewModelModeViewVISIBLEViewGONE = 0;
            viewModelShowMenuViewVISIBLEViewGONE = 0;
            notShowMenuViewVISIBLEViewGONE = 0;
            viewModelQuoteSavedBoolean = false;
            viewModelShowMenuBoolean = false;
        }
        // quoteSaved is true: showMenu is needed for quoteSaved && !showMenu
        if ((dirtyFlags & 0x80000L) != 0) {
                // When 0x40 was the only input bit, the showMenu group above was skipped and
                // notShowMenu still holds its false placeholder, so showMenu is read again and
                // slot 2 re-registered. Example: showBottomBar turns true while showMenu holds
                // false, which gives notShowMenu true and makes the quote actions VISIBLE.
                if (viewModel != null) {
                    ViewModelShowMenu = viewModel.showMenu;
                }
                updateRegistration(2, ViewModelShowMenu);
                if (ViewModelShowMenu != null) {
                    viewModelShowMenuGet = ViewModelShowMenu.get();
                }
                if (viewModelShowMenuGet != null) {
                    viewModelShowMenuBoolean = viewModelShowMenuGet;
                }
            if((dirtyFlags & 0x304L) != 0) {
                if(!viewModelShowMenuBoolean) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            notShowMenu = !viewModelShowMenuBoolean;
            if((dirtyFlags & 0x304L) != 0) {
                if(notShowMenu) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        int quoteSavedAndNotShowMenuViewVISIBLEViewGONE;
        // Computes showBottomBar && !showMenu by clearing notShowMenu when showBottomBar is false.
        // For example, true and false gives VISIBLE, while true and true gives GONE; the quote
        // actions root and the image both take the result.
        if ((dirtyFlags & 0x344L) != 0) {
            if (!viewModelQuoteSavedBoolean) {
                notShowMenu = false;
            }
            if((dirtyFlags & 0x344L) != 0) {
                if(notShowMenu) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            quoteSavedAndNotShowMenuViewVISIBLEViewGONE = ((notShowMenu) ? (View.VISIBLE) : (View.GONE));
        } else {
            quoteSavedAndNotShowMenuViewVISIBLEViewGONE = 0;
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.container.setVisibility(viewModelModeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x344L) != 0) {
            this.quoteActionsBinding.getRoot().setVisibility(quoteSavedAndNotShowMenuViewVISIBLEViewGONE);
            this.image.setVisibility(quoteSavedAndNotShowMenuViewVISIBLEViewGONE);
        }
        // On a new model or a full invalidate, each child receives the model before
        // executeBindingsOn runs below, so the children bind it in this same pass. The quote
        // actions and presenter bindings take it through setPresenter.
        if ((dirtyFlags & 0x300L) != 0) {
            this.quoteActionsBinding.setPresenter(viewModel);
            this.appBarBinding.setViewModel(viewModel);
            this.presenterBinding.setPresenter(viewModel);
            this.retryBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.appBarBinding.getRoot().setVisibility(viewModelHasQuoteViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.presenterBinding.getRoot().setVisibility(viewModelShowMenuViewVISIBLEViewGONE);
            this.menuContainer.setVisibility(notShowMenuViewVISIBLEViewGONE);
        }
        // The image listener is attached only on a full invalidate. A new model does not need it,
        // since onBindingClick reads this.viewModel at click time.
        if ((dirtyFlags & 0x200L) != 0) {
            this.image.setOnClickListener(imageClickListener);
        }
        // Children run last, so any model set on them above is bound in this pass.
        executeBindingsOn(appBarBinding);
        executeBindingsOn(presenterBinding);
        executeBindingsOn(retryBinding);
        executeBindingsOn(quoteActionsBinding);
    }

    /**
     * With no model set the click does nothing; otherwise the clicked view is passed to
     * onImageClick.
     */
    @Override
    public final void onBindingClick(int sourceId , View callbackArg_0) {
        BookViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onImageClick(callbackArg_0);
        }
    }
}
