/*
 * Keeps the text reader's preview title and its formatting controls in step with a BindingAdapters
 * view model, in both directions. Model changes arrive through ten observed slots: nine
 * ObservableFields plus the model itself. Each handler ORs one bit into mDirtyFlags, and
 * executeBindings later takes those bits, rereads only the affected fields and writes only the
 * views that depend on them. User input flows the other way: icon clicks reach onClick through
 * BindingClickListener ids that flip flags, set alignment or open a color picker, and seek bar
 * moves reach progressListener. setViewModel, or setVariable with id 13, must run first, because
 * every input path ignores events while viewModel is null.
 */
package app.databinding;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.valraro.makeyourbook.R;

import androidx.databinding.adapters.SeekBarBindingAdapter;
import app.callback.BindingClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.ColorPickerView;
import app.design.handlers.ColorChangeListener;
import app.viewmodel.BindingAdapters;
import app.design.handlers.NoOpDialogClickListener;

/**
 * Binding for the text reader. Dirty bits 0x1 to 0x200 match observable slots 0 to 9, 0x400 is
 * the view model's property 12 (progress) and 0x800 forces a full rebind. Example: mask 0x821 =
 * 0x800 | 0x20 | 0x1, so it means a full rebind, a new view model, or a change to optionsVisible.
 */
public class FragmentTextReaderBindingImpl extends FragmentTextReaderBinding implements BindingClickListener.ClickHandler {

    /**
     * Views found by id rather than by binding tag. The values are slots 13 to 27 of the bindings
     * array, after the tagged views in slots 0 to 12.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // Built once per class. Each slot number here must equal the index the private constructor
        // casts for that view, or a field receives the wrong object.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.page_layout, 13);
        sViewsWithIds.put(R.id.page, 14);
        sViewsWithIds.put(R.id.pages, 15);
        sViewsWithIds.put(R.id.title, 16);
        sViewsWithIds.put(R.id.text_search, 17);
        sViewsWithIds.put(R.id.text_close, 18);
        sViewsWithIds.put(R.id.font_type, 19);
        sViewsWithIds.put(R.id.editor_layout, 20);
        sViewsWithIds.put(R.id.prv_nxt_btns_1, 21);
        sViewsWithIds.put(R.id.backward_top, 22);
        sViewsWithIds.put(R.id.page_top, 23);
        sViewsWithIds.put(R.id.forward_top, 24);
        sViewsWithIds.put(R.id.backward_bottom, 25);
        sViewsWithIds.put(R.id.page_bottom, 26);
        sViewsWithIds.put(R.id.forward_bottom, 27);
    }

    /**
     * Slot 0, the layout root. It is kept here because the base class has no field for it, and its
     * visibility follows viewModel.hidden.
     */
    public final ConstraintLayout mboundView0;
    /**
     * These nine listeners are BindingClickListener instances made in the constructor, each
     * carrying the source id that onClick switches on. Ids 1 and 2 toggle expanded; 3, 4 and 5 set
     * start, center and end alignment; 6 toggles bold, 7 italic and 8 double spacing; 9 opens the
     * color picker.
     */
    public final View.OnClickListener toggleExpandedListener;
    public final View.OnClickListener alignCenterListener;
    public final View.OnClickListener alignStartListener;
    public final View.OnClickListener alignEndListener;
    public final View.OnClickListener toggleExpandedIconListener;
    public final View.OnClickListener pickColorListener;
    public final View.OnClickListener toggleItalicListener;
    public final View.OnClickListener toggleBoldListener;
    public final View.OnClickListener toggleSpacingListener;
    /**
     * Two-way path from the seek bar into viewModel.progress. Id 12 is the one onChangeViewModel
     * maps to 0x400, so a drag rebinds only the progress-dependent views. With no view model the
     * drag is dropped.
     */
    public InverseBindingListener progressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the bar's current position rather than a value passed in, so the model
            // receives exactly what the bar shows.
            int progress = FragmentTextReaderBindingImpl.this.fontSeekBar.getProgress();
            BindingAdapters viewModel = FragmentTextReaderBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.progress = progress;
                // Without this notification the plain progress field would not be reread. The
                // resulting pass writes the same value back to the bar and rescales the title
                // font.
                viewModel.notifyPropertyChanged(12);
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x800 before
     * the first bind.
     */
    public long mDirtyFlags = -1;

    /**
     * The inflated layout must contain every tagged view and listed id, since the private
     * constructor casts each slot and calls setTag on most of them.
     */
    public FragmentTextReaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 28 is the bindings array size, covering slots 0 to 27.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }

    /**
     * The super call lists slots in the base constructor's parameter order, not by number. For
     * example, chipFirst is slot 25 (id backward_bottom) and fontSeekBar is tagged slot 11. Slot
     * 18 (id text_close) goes to extraIcon, which the base class does not keep.
     */
    private FragmentTextReaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots, matching the updateRegistration ids 0 to 9 used in
        // executeBindings.
        super(bindingComponent, root, 10
                , (com.google.android.material.chip.Chip) bindings[25]
                , (com.google.android.material.chip.Chip) bindings[22]
                , (android.widget.TextView) bindings[12]
                , (androidx.core.widget.NestedScrollView) bindings[20]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.Spinner) bindings[19]
                , (com.google.android.material.chip.Chip) bindings[27]
                , (com.google.android.material.chip.Chip) bindings[24]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[14]
                , (com.google.android.material.chip.Chip) bindings[26]
                , (android.widget.LinearLayout) bindings[13]
                , (com.google.android.material.chip.Chip) bindings[23]
                , (android.widget.TextView) bindings[15]
                , (android.widget.FrameLayout) bindings[21]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.SeekBar) bindings[11]
                , (android.widget.TextView) bindings[16]
                , (android.widget.ImageView) bindings[2]
        );
        // Clears the layout tags that mapBindings used to locate these views.
        this.titleFirst.setTag(null);
        this.sortContainer.setTag(null);
        this.optionsContainer.setTag(null);
        // Assigned after the super call because the base constructor has no parameter for the root
        // layout.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconFirst.setTag(null);
        this.iconSecond.setTag(null);
        this.iconThird.setTag(null);
        this.iconFourth.setTag(null);
        this.iconFifth.setTag(null);
        this.iconSixth.setTag(null);
        this.iconSeventh.setTag(null);
        this.fontSeekBar.setTag(null);
        this.fontIcon.setTag(null);

        // Lets the root view be mapped back to this binding.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.toggleExpandedListener = new BindingClickListener(this, 1);
        // The second argument comes back to onClick as sourceId, so each action needs its own
        // number and the switch must have a matching case.
        this.alignCenterListener = new BindingClickListener(this, 4);
        this.alignStartListener = new BindingClickListener(this, 3);
        this.alignEndListener = new BindingClickListener(this, 5);
        this.toggleExpandedIconListener = new BindingClickListener(this, 2);
        this.pickColorListener = new BindingClickListener(this, 9);
        this.toggleItalicListener = new BindingClickListener(this, 7);
        this.toggleBoldListener = new BindingClickListener(this, 6);
        this.toggleSpacingListener = new BindingClickListener(this, 8);
        // Schedules the first bind, which also wires every click listener.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // An id with no case falls out of the switch and nothing happens.
        switch (sourceId) {
            case 1:
            // Ids 1 and 2 share this case, so a click on the options container or on the font icon
            // toggles the same expanded flag. The change notifies slot 7 and marks 0x80, so the
            // next pass shows or hides the sort container and flips the font icon.
            case 2: {
                BindingAdapters viewModel = this.viewModel;
                // Every case repeats this check, so clicks made before setViewModel have no
                // effect.
                if (viewModel != null) {
                    ObservableField expanded = viewModel.expanded;
                    // Unboxing requires the field to hold a non-null Boolean, otherwise this
                    // throws NullPointerException.
                    expanded.set(!(Boolean) expanded.get());
                }
                break;
            }
            case 3: {
                BindingAdapters viewModel = this.viewModel;
                if (viewModel != null) {
                    // 8388611 is Gravity.START, the value executeBindings compares against to mark
                    // the start-align icon active.
                    viewModel.setAlignment(8388611);
                }
                break;
            }
            case 4: {
                BindingAdapters viewModel = this.viewModel;
                if (viewModel != null) {
                    // 17 is Gravity.CENTER.
                    viewModel.setAlignment(17);
                }
                break;
            }
            case 5: {
                BindingAdapters viewModel = this.viewModel;
                if (viewModel != null) {
                    // 8388613 is Gravity.END.
                    viewModel.setAlignment(8388613);
                }
                break;
            }
            case 6: {
                BindingAdapters viewModel = this.viewModel;
                if (viewModel != null) {
                    ObservableField bold = viewModel.bold;
                    // The flipped value notifies slot 1 and marks 0x2, so the bold icon's active
                    // state is redrawn on the next pass.
                    bold.set(!(Boolean) bold.get());
                    // The flag is flipped before applyFontStyle is called, with the clicked view's
                    // context.
                    viewModel.applyFontStyle(view.getContext());
                }
                break;
            }
            case 7: {
                BindingAdapters viewModel = this.viewModel;
                if (viewModel != null) {
                    ObservableField italic = viewModel.italic;
                    italic.set(!(Boolean) italic.get());
                    // Same order as the bold case: the flag flips first, then applyFontStyle runs
                    // with the clicked view's context. Slot 2 then marks 0x4 for the italic icon.
                    viewModel.applyFontStyle(view.getContext());
                }
                break;
            }
            case 8: {
                BindingAdapters viewModel = this.viewModel;
                if (viewModel != null) {
                    ObservableField doubleSpacing = viewModel.doubleSpacing;
                    // No further call is needed: slot 3 marks 0x8, and executeBindings switches
                    // the title's line spacing multiplier and the spacing icon.
                    doubleSpacing.set(!(Boolean) doubleSpacing.get());
                }
                break;
            }
            case 9: {
                BindingAdapters viewModel = this.viewModel;
                if (viewModel != null) {
                    Context context = view.getContext();
                    // A new picker and dialog are built on every click. The color reaches the view
                    // model only through the OK listener.
                    ColorPickerDialogBuilder colorPicker = ColorPickerDialogBuilder.with(context);
                    // The title and button labels are literal strings rather than string
                    // resources.
                    colorPicker.setTitle("Choose color");
                    colorPicker.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
                    colorPicker.density(12);
                    // The listener receives both the view model and the clicked view, so whatever
                    // it sets goes to the same model this binding observes.
                    ColorChangeListener colorListener = new ColorChangeListener(viewModel, view);
                    colorPicker.setPositiveButton("ok", colorListener);
                    colorPicker.setNegativeButton("cancel", NoOpDialogClickListener.INSTANCE);
                    colorPicker.build().show();
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x800 is part of every mask in executeBindings and
            // so already covers all other bits.
            mDirtyFlags = 0x800L;
        }
        // Requested outside the lock, as in setViewModel, after the flags are already set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock as every writer, so a bit set from another thread is seen. Any
        // nonzero mask means a pass is due.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 13 is the id of the view model variable, the same one setViewModel announces. A value of
        // another type fails the cast with ClassCastException, and every other id returns false.
        if (13 == variableId) {
            setViewModel((BindingAdapters) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(BindingAdapters viewModel) {
        // Observes the view model itself in slot 5. Passing null drops the previous registration.
        updateRegistration(5, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x20 is part of every group mask in executeBindings. A new view model therefore
            // rereads every field and re-registers each slot, which drops the observers on the old
            // model's fields.
            mDirtyFlags |= 0x20L;
        }
        // Announces that this binding's view model variable changed.
        notifyPropertyChanged(13);
        // Only schedules the pass; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Slot 5 is the model itself and the
        // others are its ObservableFields, which is why only case 5 casts to BindingAdapters.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelOptionsVisible((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelBold((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelItalic((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelDoubleSpacing((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelHidden((ObservableField) object, fieldId);
            case 5:
                return onChangeViewModel((BindingAdapters) object, fieldId);
            case 6:
                return onChangeViewModelTextColor((ObservableField) object, fieldId);
            case 7:
                return onChangeViewModelExpanded((ObservableField) object, fieldId);
            case 8:
                return onChangeViewModelTypeface((ObservableField) object, fieldId);
            case 9:
                return onChangeViewModelGravity((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelOptionsVisible(ObservableField viewModelOptionsVisible, int fieldId) {
        // For an ObservableField, fieldId 0 means its value changed. Each of these handlers sets
        // one bit and returns true so the base class requests a rebind; any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBold(ObservableField viewModelBold, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItalic(ObservableField viewModelItalic, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDoubleSpacing(ObservableField viewModelDoubleSpacing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHidden(ObservableField viewModelHidden, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Example: setting hidden to true marks 0x10. Since 0x10 & 0x830 is nonzero, the
                // next pass recomputes only the root visibility, here 8, and writes it to
                // mboundView0.
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(BindingAdapters viewModel, int fieldId) {
        // fieldId 0 means the whole object changed and rebinds everything that depends on the view
        // model. Id 12 marks only progress (0x400).
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTextColor(ObservableField viewModelTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x40 feeds the 0x860 group, which also swaps a stored 0 for the black color
                // resource.
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelExpanded(ObservableField viewModelExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x80 feeds the 0x8a0 group: the sort container's visibility and the font
                // icon's flip.
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTypeface(ObservableField viewModelTypeface, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x100 feeds the 0x920 group, which only sets the title's typeface.
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelGravity(ObservableField viewModelGravity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x200 feeds the 0xa20 group: the title's gravity and the three align icons.
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the bits under the lock. Changes arriving during the bind set fresh
            // bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingAdapters viewModel = this.viewModel;
        // Each local keeps its default when its group is clean. Every view write below is guarded
        // by the same mask as its read, so a default is only written when its group was
        // recomputed.
        int gravity = 0;
        boolean alignEnd = false;
        int fontIconScale = 0;
        int sortContainerVisibility = 0;
        int optionsContainerVisibility = 0;
        int progress = 0;
        int lineSpacingMode = 0;
        boolean doubleSpacing = false;
        boolean alignStart = false;
        boolean defaultTextColor = false;
        int rootVisibility = 0;
        Typeface typeface = null;
        boolean alignCenter = false;
        int textColor = 0;
        boolean italic = false;
        boolean bold = false;

        // 0xfff covers every bit that the setters and field handlers can set.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Each block runs when its own bit, the new-model bit 0x20 or the full-rebind bit
            // 0x800 is set. Example: after a bold toggle the mask is 0x2, so only the 0x822 block
            // runs and only iconFourth is updated.
            if ((dirtyFlags & 0x821L) != 0) {
                ObservableField viewModelOptionsVisible = null;
                if (viewModel != null) {
                    // read viewModel.optionsVisible
                    viewModelOptionsVisible = viewModel.optionsVisible;
                }
                // Re-registers on each pass, so a replaced or null field stops notifying this
                // binding.
                updateRegistration(0, viewModelOptionsVisible);
                Boolean optionsVisibleValue = null;
                if (viewModelOptionsVisible != null) {
                    optionsVisibleValue = (Boolean) viewModelOptionsVisible.get();
                }
                // A null or absent value counts as false. 0 and 8 are View.VISIBLE and View.GONE.
                boolean optionsVisible = optionsVisibleValue != null ? optionsVisibleValue : false;
                if ((dirtyFlags & 0x821L) != 0) {
                    if (optionsVisible) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                // read viewModel.optionsVisible ? 0 : 8
                optionsContainerVisibility = optionsVisible ? 0 : 8;
            }
            // Progress is a plain field, so it is reread only on a full rebind, a new view model,
            // or notification 12.
            if ((dirtyFlags & 0xc20L) != 0 && viewModel != null) {
                // read viewModel.progress
                progress = viewModel.progress;
            }
            if ((dirtyFlags & 0x822L) != 0) {
                ObservableField viewModelBold = null;
                if (viewModel != null) {
                    // read viewModel.bold
                    viewModelBold = viewModel.bold;
                }
                // The slot number is the contract with onFieldChange. Changing it here without
                // changing the matching case sends notifications to the wrong handler and bit.
                updateRegistration(1, viewModelBold);
                Boolean boldValue = null;
                if (viewModelBold != null) {
                    boldValue = (Boolean) viewModelBold.get();
                }
                // A null Boolean counts as false, so the bold icon shows as inactive.
                bold = boldValue != null ? boldValue : false;
            }
            if ((dirtyFlags & 0x824L) != 0) {
                ObservableField viewModelItalic = null;
                if (viewModel != null) {
                    // read viewModel.italic
                    viewModelItalic = viewModel.italic;
                }
                updateRegistration(2, viewModelItalic);
                Boolean italicValue = null;
                if (viewModelItalic != null) {
                    italicValue = (Boolean) viewModelItalic.get();
                }
                italic = italicValue != null ? italicValue : false;
            }
            if ((dirtyFlags & 0x828L) != 0) {
                ObservableField viewModelDoubleSpacing = null;
                if (viewModel != null) {
                    // read viewModel.doubleSpacing
                    viewModelDoubleSpacing = viewModel.doubleSpacing;
                }
                // Slot 3 is doubleSpacing, and its bit 0x8 also drives iconSeventh's active state
                // below.
                updateRegistration(3, viewModelDoubleSpacing);
                Boolean doubleSpacingValue = null;
                if (viewModelDoubleSpacing != null) {
                    doubleSpacingValue = (Boolean) viewModelDoubleSpacing.get();
                }
                doubleSpacing = doubleSpacingValue != null ? doubleSpacingValue : false;
                if ((dirtyFlags & 0x828L) != 0) {
                    if (doubleSpacing) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                // read viewModel.doubleSpacing ? 2 : 1
                lineSpacingMode = doubleSpacing ? 2 : 1;
            }
            if ((dirtyFlags & 0x830L) != 0) {
                ObservableField viewModelHidden = null;
                if (viewModel != null) {
                    // read viewModel.hidden
                    viewModelHidden = viewModel.hidden;
                }
                // Slot 4 is hidden, whose value drives the whole root layout rather than a single
                // control.
                updateRegistration(4, viewModelHidden);
                Boolean hiddenValue = null;
                if (viewModelHidden != null) {
                    hiddenValue = (Boolean) viewModelHidden.get();
                }
                boolean hidden = hiddenValue != null ? hiddenValue : false;
                if ((dirtyFlags & 0x830L) != 0) {
                    if (hidden) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // read viewModel.hidden ? 8 : 0
                rootVisibility = hidden ? 8 : 0;
            }
            if ((dirtyFlags & 0x860L) != 0) {
                ObservableField viewModelTextColor = null;
                if (viewModel != null) {
                    // read viewModel.textColor
                    viewModelTextColor = viewModel.textColor;
                }
                // Slot 6 is textColor, which no click handler here sets directly.
                updateRegistration(6, viewModelTextColor);
                Integer textColorValue = null;
                if (viewModelTextColor != null) {
                    textColorValue = (Integer) viewModelTextColor.get();
                }
                // Example: a null field and a stored 0 both end here as 0, set defaultTextColor
                // and get the black resource below. Any nonzero color passes through unchanged.
                textColor = textColorValue != null ? textColorValue : 0;
                // Color 0 is treated as "use the default", so a stored 0 never reaches
                // setTextColor as is.
                defaultTextColor = textColor == 0;
                if ((dirtyFlags & 0x860L) != 0) {
                    if (defaultTextColor) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0x8a0L) != 0) {
                ObservableField viewModelExpanded = null;
                if (viewModel != null) {
                    // read viewModel.expanded
                    viewModelExpanded = viewModel.expanded;
                }
                // Slot 7 is registered here and nowhere else, so the expanded toggle in onClick is
                // seen only after a first pass has run.
                updateRegistration(7, viewModelExpanded);
                Boolean expandedValue = null;
                if (viewModelExpanded != null) {
                    expandedValue = (Boolean) viewModelExpanded.get();
                }
                boolean expanded = expandedValue != null ? expandedValue : false;
                if ((dirtyFlags & 0x8a0L) != 0) {
                    if (expanded) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                    }
                }
                // read viewModel.expanded ? 0 : 8
                sortContainerVisibility = expanded ? 0 : 8;
                // read viewModel.expanded ? -1 : 1
                fontIconScale = expanded ? -1 : 1;
            }
            if ((dirtyFlags & 0x920L) != 0) {
                ObservableField viewModelTypeface = null;
                if (viewModel != null) {
                    // read viewModel.typeface
                    viewModelTypeface = viewModel.typeface;
                }
                updateRegistration(8, viewModelTypeface);
                if (viewModelTypeface != null) {
                    // No default is substituted, so a null typeface goes straight to setTypeface.
                    typeface = (Typeface) viewModelTypeface.get();
                }
            }
            if ((dirtyFlags & 0xa20L) != 0) {
                ObservableField viewModelGravity = null;
                if (viewModel != null) {
                    // read viewModel.gravity
                    viewModelGravity = viewModel.gravity;
                }
                // Slot 9 is gravity. The alignment clicks call setAlignment, and the icons follow
                // only when this field changes.
                updateRegistration(9, viewModelGravity);
                Integer gravityValue = null;
                if (viewModelGravity != null) {
                    gravityValue = (Integer) viewModelGravity.get();
                }
                // A null gravity becomes 0, which matches none of the three values, so no align
                // icon is active.
                gravity = gravityValue != null ? gravityValue : 0;
                // Example: gravity 17 sets only alignCenter, so iconFirst turns active while
                // iconSecond and iconThird turn inactive.
                alignStart = gravity == 8388611;
                alignEnd = gravity == 8388613;
                alignCenter = gravity == 17;
            }
        }
        if ((dirtyFlags & 0x860L) != 0) {
            // a stored color of 0 falls back to black
            if (defaultTextColor) {
                // getColorFromResource resolves the color through titleFirst. This runs each time
                // the color group is rebound with a 0 color.
                textColor = getColorFromResource(this.titleFirst, R.color.black);
            }
        } else {
            textColor = 0;
        }

        if ((dirtyFlags & 0xa20L) != 0) {
            // A gravity of 0 from a null field is written to the title too, not skipped.
            this.titleFirst.setGravity(gravity);
            // Icon pairs: iconFirst is center, iconSecond end and iconThird start, the same pairs
            // their click listeners use.
            BindingAdapters.setActive(this.iconFirst, alignCenter);
            BindingAdapters.setActive(this.iconSecond, alignEnd);
            BindingAdapters.setActive(this.iconThird, alignStart);
        }
        if ((dirtyFlags & 0x828L) != 0) {
            // Keeps the current extra spacing and sets only the multiplier. Example: doubleSpacing
            // true gives multiplier 2, false gives 1.
            this.titleFirst.setLineSpacing(this.titleFirst.getLineSpacingExtra(), lineSpacingMode);
            BindingAdapters.setActive(this.iconSeventh, doubleSpacing);
        }
        if ((dirtyFlags & 0x860L) != 0) {
            this.titleFirst.setTextColor(textColor);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            BindingAdapters.setFontSize(this.titleFirst, progress);
            // SeekBarBindingAdapter.setProgress skips the write when the bar already shows this
            // value, as it does right after a drag.
            SeekBarBindingAdapter.setProgress(this.fontSeekBar, progress);
        }
        if ((dirtyFlags & 0x920L) != 0) {
            this.titleFirst.setTypeface(typeface);
        }
        if ((dirtyFlags & 0x8a0L) != 0) {
            this.sortContainer.setVisibility(sortContainerVisibility);
            // setScaleY needs API 11. A scale of -1 flips the icon vertically while the panel is
            // expanded.
            if (getBuildSdkInt() >= 11) {
                this.fontIcon.setScaleY(fontIconScale);
            }
        }
        // Listeners are attached only on a full rebind, since they never change for the life of
        // this binding.
        if ((dirtyFlags & 0x800L) != 0) {
            // Click pairs: the options container and font icon expand, iconFourth is bold,
            // iconSixth italic, iconSeventh spacing and iconFifth the color picker.
            this.optionsContainer.setOnClickListener(toggleExpandedListener);
            this.iconFirst.setOnClickListener(alignCenterListener);
            this.iconSecond.setOnClickListener(alignEndListener);
            this.iconThird.setOnClickListener(alignStartListener);
            this.iconFourth.setOnClickListener(toggleBoldListener);
            this.iconFifth.setOnClickListener(pickColorListener);
            this.iconSixth.setOnClickListener(toggleItalicListener);
            this.iconSeventh.setOnClickListener(toggleSpacingListener);
            // Hooks progressListener to the seek bar so user changes flow back into the view
            // model.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.fontSeekBar, null, null, null, progressListener);
            this.fontIcon.setOnClickListener(toggleExpandedIconListener);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            this.optionsContainer.setVisibility(optionsContainerVisibility);
        }
        if ((dirtyFlags & 0x830L) != 0) {
            // Visibility 8 on the root also hides every child, including the panels set above.
            this.mboundView0.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0x822L) != 0) {
            // iconFourth shows bold and iconSixth shows italic; these are the same icons whose
            // clicks toggle those flags.
            BindingAdapters.setActive(this.iconFourth, bold);
        }
        if ((dirtyFlags & 0x824L) != 0) {
            BindingAdapters.setActive(this.iconSixth, italic);
        }
    }
}
