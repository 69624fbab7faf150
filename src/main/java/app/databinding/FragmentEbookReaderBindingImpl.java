/*
 * Connects the reader layout to an EbookReaderSettings view model in both directions. setViewModel
 * registers the view model, and executeBindings registers its observable fields. A reported change
 * sets a bit in dirtyFlags, and the next executeBindings pass takes a snapshot of those bits and
 * reruns only the blocks whose masks match. Those blocks update visibility, padding, background,
 * elevation, the active state of buttons and seek bar progress. User input flows back through ten
 * listeners that carry fixed ids into onClick, which edits view-model fields and calls
 * updateStyle, and through the seek bar's inverse listener, which calls onProgressChanged.
 */
package app.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.flask.colorpicker.ColorPickerView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

/**
 * Binds the reader layout: views, ten click listeners that all route to handleClick by id, and
 * eight observable slots. Bits 1..128 mark the slots, 256 marks view-model property 12, and 512
 * forces a full rebind.
 */
public class FragmentEbookReaderBindingImpl extends FragmentEbookReaderBinding implements app.callback.BindingClickListener.ClickHandler {
    // views
    public final FrameLayout pageFrame;
    /**
     * backwardFrame and forwardFrame always receive the same visibility value. They are visible in
     * full screen and hidden otherwise.
     */
    public final FrameLayout backwardFrame;
    public final FrameLayout forwardFrame;
    /**
     * Shares toolbarMargin with toolbarLayout, so it is hidden in full screen exactly when the
     * toolbar is.
     */
    public final LinearLayout chapterBar;
    // click listeners
    public final View.OnClickListener alignRightListener;
    public final View.OnClickListener boldListener;
    public final View.OnClickListener alignCenterListener;
    public final View.OnClickListener italicListener;
    public final View.OnClickListener alignLeftListener;
    public final View.OnClickListener toggleSwitchListener;
    public final View.OnClickListener selectFontListener;
    public final View.OnClickListener toggleFontTypeListener;
    public final View.OnClickListener toggleOptionListener;
    public final View.OnClickListener colorPickerListener;
    // pushes the seek bar progress back to the view model
    public InverseBindingListener seekBarListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the bar's current progress rather than an event argument. With no view model,
            // the change is dropped.
            int scrollY = FragmentEbookReaderBindingImpl.this.scrollSeekBar.getProgress();
            viewmodel.EbookReaderSettings viewModel = FragmentEbookReaderBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.onProgressChanged(scrollY);
            }
        }
    };
    //data binding
    public long dirtyFlags = -1L;

    /**
     * Callers create the binding through this constructor. The private constructor wires the
     * fields once mapBindings has filled the array.
     */
    public FragmentEbookReaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 34 is the size of the bindings array, indices 0..33. VIEW_INDEX supplies indices 18..33
        // and the layout tags supply the rest.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, null, VIEW_INDEX));
    }

    /**
     * Besides the super call, this constructor reads only index 0 (the root LinearLayout) and
     * indices 14 to 17. Indices 21 and 20 go into the fontButton and nightModeButton parameters,
     * which the base keeps in no field.
     */
    private FragmentEbookReaderBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // 8 is the number of observable slots, matching registration ids 0..7 used by
        // updateRegistration and onFieldChange.
        super(component, root, 8, (ImageView) bindings[31], (Chip) bindings[28], (Chip) bindings[24], (SeekBar) bindings[32], (ImageView) bindings[21], (ImageView) bindings[3], (LinearLayout) bindings[4], (ImageView) bindings[2], (ImageView) bindings[18], (ImageView) bindings[20], (TextView) bindings[19], (WebView) bindings[27], (Spinner) bindings[22], (ImageView) bindings[33], (Chip) bindings[30], (Chip) bindings[26], (LinearLayout) bindings[1], (Chip) bindings[29], (NestedScrollView) bindings[23], (Chip) bindings[25], (ImageView) bindings[7], (ImageView) bindings[5], (ImageView) bindings[8], (ImageView) bindings[6], (ImageView) bindings[9], (ImageView) bindings[12], (ImageView) bindings[10], (ImageView) bindings[11], (SeekBar) bindings[13]);
        // toolbar
        brightnessIcon.setTag(null);
        // Clears the tags from the layout that were used to find these bound views.
        settingsPanel.setTag(null);
        closeButton.setTag(null);
        this.toolbarLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // page frame
        pageFrame = (FrameLayout) bindings[14];
        pageFrame.setTag(null);
        // Like pageFrame, the two side frames and chapterBar come from indices 14 to 17. Only this
        // class keeps them, because the base constructor has no parameter for them.
        backwardFrame = (FrameLayout) bindings[15];
        backwardFrame.setTag(null);
        forwardFrame = (FrameLayout) bindings[16];
        forwardFrame.setTag(null);
        chapterBar = (LinearLayout) bindings[17];
        chapterBar.setTag(null);
        // settings panel
        prevPageButton.setTag(null);
        zoomInButton.setTag(null);
        nextPageButton.setTag(null);
        shareButton.setTag(null);
        searchButton.setTag(null);
        menuButton.setTag(null);
        tocButton.setTag(null);
        playButton.setTag(null);
        // scroll bar
        scrollSeekBar.setTag(null);
        // Lets the binding be looked up again from its root view.
        root.setTag(com.valraro.makeyourbook.R.id.dataBinding, this);
        //click listeners
        alignRightListener = new app.callback.BindingClickListener(this, 4);
        boldListener = new app.callback.BindingClickListener(this, 7);
        alignCenterListener = new app.callback.BindingClickListener(this, 5);
        italicListener = new app.callback.BindingClickListener(this, 8);
        alignLeftListener = new app.callback.BindingClickListener(this, 6);
        toggleSwitchListener = new app.callback.BindingClickListener(this, 2);
        selectFontListener = new app.callback.BindingClickListener(this, 1);
        toggleFontTypeListener = new app.callback.BindingClickListener(this, 9);
        toggleOptionListener = new app.callback.BindingClickListener(this, 3);
        colorPickerListener = new app.callback.BindingClickListener(this, 10);
        // Sets bit 512 so the first pass attaches listeners and runs every block, since each mask
        // includes 512.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // These locals keep their defaults (false, 0, 0.0F or null) when the view model or a field
        // is null. Each one is written to a view only under the same mask that computes it.
        boolean switchOn = false;
        boolean fullScreenOn = false;
        Boolean fullScreenValue = null;
        androidx.databinding.ObservableField fullScreenBinder = null;
        boolean optionOn = false;
        int seekSize = 0;
        boolean isLeftAligned = false;
        boolean isCenterAligned = false;
        boolean isRightAligned = false;
        boolean isBoldOn = false;
        boolean isItalic = false;
        boolean isLineSpaceDouble = false;
        int toolbarMargin = 0;
        float toolbarVisible = 0.0F;
        Drawable pageBackground = null;
        int pageFrameMargin = 0;
        float elevation = 0.0F;
        // Snapshot and clear under the lock, so a change flagged while bindings run schedules a
        // new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so every block in this pass sees the same view model. If setViewModel runs
        // during the pass, it sets bit 8 and schedules another pass.
        viewmodel.EbookReaderSettings viewModel = this.viewModel;
        // 1023 is bits 0..9, every bit that onFieldChange, setViewModel and invalidateAll can set.
        if ((dirtyFlags & 1023) != 0) {
            // 776 = 512 | 256 | 8: full rebind, view-model property 12, or a new view model.
            if ((dirtyFlags & 776) != 0) {
                if (viewModel != null) {
                    // progress is not registered itself, so its changes arrive only as property 12
                    // on the view model. A null value throws on intValue.
                    androidx.databinding.ObservableField<Integer> seekSizeBinder = viewModel.progress;
                    seekSize = seekSizeBinder.get().intValue();
                }
            }
            // 521 = 512 | 8 | 1: full rebind, new view model, or slot 0 (fullScreen) changed.
            if ((dirtyFlags & 521) != 0) {
                if (viewModel != null) {
                    // A null view model leaves fullScreenBinder null. updateRegistration then
                    // drops slot 0, and fullScreenOn stays false.
                    fullScreenBinder = viewModel.fullScreen;
                }
                // Re-registers slot 0 on each pass, so a replaced fullScreen observable is watched
                // and the old one is dropped.
                updateRegistration(0, fullScreenBinder);
                if (fullScreenBinder != null) {
                    fullScreenValue = (Boolean) fullScreenBinder.get();
                }
                // A null value counts as not full screen.
                if (fullScreenValue != null) {
                    fullScreenOn = fullScreenValue;
                }
                // Bits from 1024 upward are never stored in the field. They are set only on this
                // local copy to record the branch taken, and the later test of bit 2097152 depends
                // on this.
                if ((dirtyFlags & 521) != 0) {
                    if (fullScreenOn) {
                        dirtyFlags |= 2048L | 32768L | 131072L | 524288L | 8388608L;
                    } else {
                        dirtyFlags |= 1024L | 16384L | 65536L | 262144L | 4194304L;
                    }
                }
                // Resources from pageFrame supply both the elevation and the padding dimension for
                // the current mode.
                Resources fullScreenResources = pageFrame.getResources();
                // Full screen uses square corners, otherwise rounded ones.
                pageBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(pageFrame.getContext(), fullScreenOn ? com.valraro.makeyourbook.R.drawable.no_corners : com.valraro.makeyourbook.R.drawable.round_corners);
                elevation = fullScreenResources.getDimension(fullScreenOn ? com.valraro.makeyourbook.R.dimen.fs_elevation : com.valraro.makeyourbook.R.dimen.ns_elevation);
                // These are visibility values: 8 is View.GONE and 0 is View.VISIBLE. Full screen
                // hides the toolbar and chapter bar and shows the side frames.
                toolbarMargin = fullScreenOn ? 8 : 0;
                pageFrameMargin = fullScreenOn ? 0 : 8;
                // Despite its name, this holds the padding that pageFrame gets on all four sides.
                // getDimension returns it in pixels as an unrounded float, which is rounded below.
                toolbarVisible = pageFrame.getResources().getDimension(fullScreenOn ? com.valraro.makeyourbook.R.dimen.fs_margin : com.valraro.makeyourbook.R.dimen.ns_margin);
            }
            // 522 = 512 | 8 | 2, slot 1.
            if ((dirtyFlags & 522) != 0) {
                // optionEnabled drives only zoomInButton's active state. A null value leaves it
                // inactive.
                androidx.databinding.ObservableField zoomSizeBinder = null;
                if (viewModel != null) {
                    zoomSizeBinder = viewModel.optionEnabled;
                }
                updateRegistration(1, zoomSizeBinder);
                Boolean zoomValue = null;
                if (zoomSizeBinder != null) {
                    zoomValue = (Boolean) zoomSizeBinder.get();
                }
                if (zoomValue != null) {
                    optionOn = zoomValue;
                }
            }
            // 524 = 512 | 8 | 4, slot 2.
            if ((dirtyFlags & 524) != 0) {
                // Reads lineSpacing, which drives only playButton's active state.
                androidx.databinding.ObservableField lineSpaceBinder = null;
                if (viewModel != null) {
                    lineSpaceBinder = viewModel.lineSpacing;
                }
                updateRegistration(2, lineSpaceBinder);
                String lineSpace = null;
                if (lineSpaceBinder != null) {
                    lineSpace = (String) lineSpaceBinder.get();
                }
                if (lineSpace != null) {
                    // Only the exact string "4" marks the control active; null or any other value
                    // leaves it off.
                    isLineSpaceDouble = lineSpace.equals("4");
                }
            }
            // 536 = 512 | 16 | 8, slot 4.
            if ((dirtyFlags & 536) != 0) {
                // Only "bold" lights searchButton. "normal", null or any other weight leaves it
                // off.
                androidx.databinding.ObservableField boldBinder = null;
                if (viewModel != null) {
                    boldBinder = viewModel.fontWeight;
                }
                updateRegistration(4, boldBinder);
                String weight = null;
                if (boldBinder != null) {
                    weight = (String) boldBinder.get();
                }
                if (weight != null) {
                    isBoldOn = weight.equals("bold");
                }
            }
            // 552 = 512 | 32 | 8, slot 5.
            if ((dirtyFlags & 552) != 0) {
                // Only "italic" lights tocButton. Any other style, or null, leaves it off.
                androidx.databinding.ObservableField italicBinder = null;
                if (viewModel != null) {
                    italicBinder = viewModel.fontStyle;
                }
                updateRegistration(5, italicBinder);
                String style = null;
                if (italicBinder != null) {
                    style = (String) italicBinder.get();
                }
                if (style != null) {
                    isItalic = style.equals("italic");
                }
            }
            // 585 = 512 | 64 | 8 | 1. It includes slot 0 because the panel's visibility also
            // depends on fullScreen.
            if ((dirtyFlags & 585) != 0) {
                // settingsShown alone does not decide the panel. A true value only leads on to the
                // fullScreen check further down.
                androidx.databinding.ObservableField switchBinder = null;
                if (viewModel != null) {
                    switchBinder = viewModel.settingsShown;
                }
                updateRegistration(6, switchBinder);
                Boolean switchValue = null;
                if (switchBinder != null) {
                    switchValue = (Boolean) switchBinder.get();
                }
                if (switchValue != null) {
                    switchOn = switchValue;
                }
                if ((dirtyFlags & 585) != 0) {
                    if (switchOn) {
                        // Marks the branch below, which checks fullScreen before the panel is
                        // shown. When switchOn is false, the panel is simply hidden.
                        dirtyFlags |= 2097152L;
                    } else {
                        dirtyFlags |= 1048576L;
                    }
                }
            }
            // 648 = 512 | 128 | 8, slot 7.
            if ((dirtyFlags & 648) != 0) {
                // The same textAlign string is compared three times below, and at most one of the
                // comparisons can match.
                androidx.databinding.ObservableField alignBinder = null;
                if (viewModel != null) {
                    alignBinder = viewModel.textAlign;
                }
                updateRegistration(7, alignBinder);
                String align = null;
                if (alignBinder != null) {
                    align = (String) alignBinder.get();
                }
                // Any value other than "center", "left" or "right" leaves all three buttons
                // inactive.
                if (align != null) {
                    isCenterAligned = align.equals("center");
                    isLeftAligned = align.equals("left");
                    isRightAligned = align.equals("right");
                }
            }
        }
        // Runs only when settingsShown is true. The panel then shows only if fullScreen is false
        // or null, so full screen always hides it.
        if ((dirtyFlags & 2097152L) != 0) {
            // Reads fullScreen again because, when only slot 6 changed, the fullScreen block did
            // not run and fullScreenOn is still false. Example: settingsShown turns true while
            // fullScreen is true. Bit 64 runs the settings block, this block finds fullScreen true
            // and sets switchOn to false, and the panel stays GONE.
            if (viewModel != null) {
                fullScreenBinder = viewModel.fullScreen;
            }
            updateRegistration(0, fullScreenBinder);
            if (fullScreenBinder != null) {
                fullScreenValue = (Boolean) fullScreenBinder.get();
            }
            if (fullScreenValue != null) {
                fullScreenOn = fullScreenValue;
            }
            if ((dirtyFlags & 521) != 0) {
                if (fullScreenOn) {
                    dirtyFlags |= 2048L | 32768L | 131072L | 524288L | 8388608L;
                } else {
                    dirtyFlags |= 1024L | 16384L | 65536L | 262144L | 4194304L;
                }
            }
            switchOn = !fullScreenOn;
        }
        // View.VISIBLE is 0, so this default reads as visible. It is applied only under mask 585,
        // after one of the branches below has set it.
        int settingsPanelVisible = 0;
        if ((dirtyFlags & 585) != 0) {
            // 8192 and 4096 record the branch on the local copy only.
            dirtyFlags = switchOn ? dirtyFlags | 8192 : dirtyFlags | 4096;
            if (switchOn) {
                settingsPanelVisible = View.VISIBLE;
            } else {
                settingsPanelVisible = View.GONE;
            }
        }
        // Bit 512 comes only from invalidateAll, so listeners are attached once per full rebind
        // and not on every change.
        if ((dirtyFlags & 512) != 0) {
            // Each button's click id matches the field that its active state is read from further
            // down. For example, searchButton toggles fontWeight and is lit on "bold", and
            // playButton swaps lineSpacing and is lit on "4". The seek bar's inverse listener is
            // attached in the same full-rebind pass.
            this.brightnessIcon.setOnClickListener(this.toggleSwitchListener);
            this.closeButton.setOnClickListener(this.selectFontListener);
            this.prevPageButton.setOnClickListener(this.alignCenterListener);
            this.zoomInButton.setOnClickListener(this.toggleOptionListener);
            this.nextPageButton.setOnClickListener(this.alignLeftListener);
            this.shareButton.setOnClickListener(this.alignRightListener);
            this.searchButton.setOnClickListener(this.boldListener);
            this.menuButton.setOnClickListener(this.colorPickerListener);
            this.tocButton.setOnClickListener(this.italicListener);
            this.playButton.setOnClickListener(this.toggleFontTypeListener);
            // SeekBar
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(scrollSeekBar, null, null, null, seekBarListener);
        }
        if ((dirtyFlags & 585) != 0) {
            // Mask 585 covers changes to both settingsShown and fullScreen, so either change
            // re-applies the panel's visibility.
            this.settingsPanel.setVisibility(settingsPanelVisible);
        }
        if ((dirtyFlags & 521) != 0) {
            // toolbarMargin holds a visibility value, 8 or 0.
            this.toolbarLayout.setVisibility(toolbarMargin);
            // Chooses the background drawable from the mode: no_corners in full screen,
            // round_corners otherwise.
            this.pageFrame.setBackground(pageBackground);
            // round to whole pixels, keeping any non-zero size at least one pixel
            int margin = (int) (0.5F + toolbarVisible);
            // Examples: 2.6 gives (int) 3.1, which is 3. 0.3 gives (int) 0.8, which is 0, and then
            // 1 because the value is positive. -0.4 gives (int) 0.1, which is 0, and then -1.
            // Exactly 0.0 stays 0.
            if (margin == 0) {
                if (toolbarVisible == 0.0F) {
                    margin = 0;
                } else if (toolbarVisible > 0.0F) {
                    margin = 1;
                } else {
                    margin = -1;
                }
            }
            // Pads pageFrame by the same amount on all four sides.
            this.pageFrame.setPadding(margin, margin, margin, margin);
            this.backwardFrame.setVisibility(pageFrameMargin);
            this.forwardFrame.setVisibility(pageFrameMargin);
            this.chapterBar.setVisibility(toolbarMargin);
            // View.setElevation is only available from API level 21.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.pageFrame.setElevation(elevation);
            }
        }
        if ((dirtyFlags & 648) != 0) {
            app.viewmodel.BindingAdapters.setActive(this.prevPageButton, isCenterAligned);
            app.viewmodel.BindingAdapters.setActive(this.nextPageButton, isLeftAligned);
            app.viewmodel.BindingAdapters.setActive(this.shareButton, isRightAligned);
        }
        if ((dirtyFlags & 522) != 0) {
            app.viewmodel.BindingAdapters.setActive(this.zoomInButton, optionOn);
        }
        if ((dirtyFlags & 536) != 0) {
            app.viewmodel.BindingAdapters.setActive(this.searchButton, isBoldOn);
        }
        if ((dirtyFlags & 552) != 0) {
            app.viewmodel.BindingAdapters.setActive(this.tocButton, isItalic);
        }
        if ((dirtyFlags & 524) != 0) {
            app.viewmodel.BindingAdapters.setActive(this.playButton, isLineSpaceDouble);
        }
        if ((dirtyFlags & 776) != 0) {
            // Moves the bar to the view model's progress. This runs for a new view model, a full
            // rebind or property 12, but never for changes in slots 0 to 7 other than slot 3.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.scrollSeekBar, seekSize);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // dirtyFlags starts at -1 (every bit set), so the binding counts as pending from
        // construction until the first executeBindings clears it.
        synchronized (this) {
            // Any set bit, including 512 alone, counts as pending.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the registration id given to updateRegistration, and each id n sets bit
        // 1 << n. Returning true asks the framework to rebind.
        switch (localFieldId) {
            // Slots: 0 is fullScreen, 1 optionEnabled, 2 lineSpacing, 3 the view model, 4
            // fontWeight, 5 fontStyle, 6 settingsShown and 7 textAlign, as registered in
            // executeBindings and setViewModel.
            case 0:
                // fieldId 0 means the whole observable changed.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                        return true;
                    }
                }
                // Other fieldIds are ignored. A changed ObservableField reports its whole value as
                // fieldId 0.
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2;
                        return true;
                    }
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4;
                        return true;
                    }
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8;
                        return true;
                    }
                }
                // View-model property 12 refreshes only the seek bar, through bit 256.
                if (fieldId != 12) {
                    return false;
                }
                // Example: the view model calls notifyPropertyChanged(12), which sets bit 256.
                // Only mask 776 contains that bit, so the pass rereads progress and updates the
                // seek bar alone.
                synchronized (this) {
                    dirtyFlags |= 256;
                    return true;
                }
            case 4:
                // Example: a change to fontWeight sets bit 16. Of the block masks, only 536
                // contains it, so the pass recomputes isBoldOn and touches searchButton alone.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 16;
                        return true;
                    }
                }
                return false;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 32;
                        return true;
                    }
                }
                return false;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 64;
                        return true;
                    }
                }
                return false;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 128;
                        return true;
                    }
                }
                return false;
        }
        // Ids outside 0 to 7 are never registered by this class and report no change.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces the flags rather than adding to them. That is enough
            // because every block's mask includes 512.
            dirtyFlags = 512;
        }
        // Schedules executeBindings. That pass reattaches every click listener and the seek bar
        // listener, and recomputes all values.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 13 is the id this binding uses for the view model, the same id setViewModel announces.
        // The cast throws ClassCastException for any other type, and other ids return false.
        if (variableId == 13) {
            setViewModel((viewmodel.EbookReaderSettings) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(viewmodel.EbookReaderSettings viewModel) {
        // Registers the view model as slot 3 before storing it, so its notifications set bit 8,
        // which is in every block's mask.
        updateRegistration(3, viewModel);
        // A null view model is accepted. Registration 3 is cleared, and each block falls back to
        // its defaults.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 8;
        }
        // Tells observers of this binding that variable 13 changed, then schedules the pass that
        // the new bit 8 requires.
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void onClick(int viewClickId, View view) {
        // Ids without a case do nothing, and every case does nothing while viewModel is null.
        switch (viewClickId) {
            case 1:
                // Click id 1, wired to closeButton, opens the menu for the clicked view.
                if (viewModel != null) {
                    viewModel.showMenu(view);
                }
                break;
            case 2:
                // ebook settings switch
                final androidx.databinding.ObservableField switchBinder;
                // No updateStyle call here. The slot 6 registration alone reruns the panel's
                // visibility.
                if (viewModel != null) {
                    switchBinder = viewModel.settingsShown;
                    // Requires a non-null Boolean; unboxing null throws.
                    switchBinder.set(!(Boolean) switchBinder.get());
                }
                break;
            case 3:
                // ebook options
                final androidx.databinding.ObservableField optionsBinder;
                if (viewModel != null) {
                    optionsBinder = viewModel.optionEnabled;
                    // The flag is toggled before updateStyle, so the style is built from the new
                    // value.
                    optionsBinder.set(!(Boolean) optionsBinder.get());
                    viewModel.updateStyle();
                }
                break;
            case 4:
                // align right
                androidx.databinding.ObservableField<String> alignBinder;
                if (viewModel != null) {
                    alignBinder = viewModel.textAlign;
                    // Each align click writes its fixed string, which executeBindings compares to
                    // light exactly one align button.
                    alignBinder.set("right");
                    viewModel.updateStyle();
                }
                break;
            case 5:
                // center align
                androidx.databinding.ObservableField<String> alignCenterBinder;
                if (viewModel != null) {
                    alignCenterBinder = viewModel.textAlign;
                    // Same flow as the align right case. Writing textAlign fires slot 7, which
                    // updates all three align buttons.
                    alignCenterBinder.set("center");
                    viewModel.updateStyle();
                }
                break;
            case 6:
                // left align
                androidx.databinding.ObservableField<String> alignLeftBinder;
                if (viewModel != null) {
                    alignLeftBinder = viewModel.textAlign;
                    alignLeftBinder.set("left");
                    viewModel.updateStyle();
                }
                break;
            case 7:
                // toggle bold
                if (viewModel != null) {
                    final androidx.databinding.ObservableField boldBinder = viewModel.fontWeight;
                    // Only "bold" and "normal" toggle; any other value is left as is, but
                    // updateStyle still runs. A null value throws.
                    if (boldBinder.get().equals("bold")) {
                        boldBinder.set("normal");
                    } else if (viewModel.fontWeight.get().equals("normal")) {
                        viewModel.fontWeight.set("bold");
                    }
                    viewModel.updateStyle();
                }
                break;
            case 8:
                //toggle italic
                if (viewModel != null) {
                    final androidx.databinding.ObservableField italicBinder = viewModel.fontStyle;
                    // Only "italic" and "normal" toggle; other values stay, and a null value
                    // throws.
                    if (italicBinder.get().equals("italic")) {
                        italicBinder.set("normal");
                    } else if (viewModel.fontStyle.get().equals("normal")) {
                        viewModel.fontStyle.set("italic");
                    }
                    viewModel.updateStyle();
                }
                break;
            case 9:
                // toggle between "normal" and "4"
                androidx.databinding.ObservableField typeBinder;
                if (viewModel != null) {
                    typeBinder = viewModel.lineSpacing;
                    // Only "normal" and "4" swap; other values stay, and a null value throws.
                    if (typeBinder.get().equals("normal")) {
                        typeBinder.set("4");
                    } else if (viewModel.lineSpacing.get().equals("4")) {
                        viewModel.lineSpacing.set("normal");
                    }
                    viewModel.updateStyle();
                }
                break;
            case 10:
                // pick color
                if (viewModel != null) {
                    Context context = view.getContext();
                    // A new picker dialog is built on every click. The picked color goes to
                    // ColorPickedListener with the view model and the clicked view.
                    com.flask.colorpicker.builder.ColorPickerDialogBuilder colorPicker = com.flask.colorpicker.builder.ColorPickerDialogBuilder.with(context);
                    colorPicker.setTitle("Choose color");
                    colorPicker.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
                    colorPicker.density(12);
                    app.design.handlers.NoOpColorListener selectedCallback = app.design.handlers.NoOpColorListener.INSTANCE;
                    colorPicker.setOnColorSelectedListener(selectedCallback);
                    // The view passed here is the clicked one, which is menuButton under the
                    // wiring in executeBindings.
                    app.design.handlers.ColorChangeListener pickedListener = new app.design.handlers.ColorChangeListener(viewModel, view);
                    colorPicker.setPositiveButton("ok", pickedListener);
                    app.design.handlers.NoOpDialogClickListener cancelListener = app.design.handlers.NoOpDialogClickListener.INSTANCE;
                    colorPicker.setNegativeButton("cancel", cancelListener);
                    colorPicker.build().show();
                }
                break;
        }
    }// handleClick

    /**
     * Maps view ids with no bound expression to their bindings indices. Each index must match the
     * cast in the constructor; for example, 27 must stay a WebView.
     */
    public static final SparseIntArray VIEW_INDEX = new SparseIntArray();

    static {
        // Each index must match the cast at that position in the constructor. A view id that is
        // missing here or sits at another index hands the constructor whatever occupies that slot.
        VIEW_INDEX.put(com.valraro.makeyourbook.R.id.ebook_index, 18);
        VIEW_INDEX.put(com.valraro.makeyourbook.R.id.ebook_title, 19);
        VIEW_INDEX.put(com.valraro.makeyourbook.R.id.ebook_search, 20);
        VIEW_INDEX.put(com.valraro.makeyourbook.R.id.ebook_back, 21);
        VIEW_INDEX.put(com.valraro.makeyourbook.R.id.font_type, 22);
        VIEW_INDEX.put(com.valraro.makeyourbook.R.id.page_container, 23);
        VIEW_INDEX.put(com.valraro.makeyourbook.R.id.backward_top, 24);
        VIEW_INDEX.put(com.valraro.makeyourbook.R.id.page_top, 25);
        VIEW_INDEX.put(com.valraro.makeyourbook.R.id.forward_top, 26);
        VIEW_INDEX.put(com.valraro.makeyourbook.R.id.editor, 27);
        VIEW_INDEX.put(com.valraro.makeyourbook.R.id.backward_bottom, 28);
        VIEW_INDEX.put(com.valraro.makeyourbook.R.id.page_bottom, 29);
        VIEW_INDEX.put(com.valraro.makeyourbook.R.id.forward_bottom, 30);
        VIEW_INDEX.put(com.valraro.makeyourbook.R.id.backward, 31);
        VIEW_INDEX.put(com.valraro.makeyourbook.R.id.chapter_progress, 32);
        VIEW_INDEX.put(com.valraro.makeyourbook.R.id.forward, 33);
    }
}
