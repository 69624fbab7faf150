/*
 * Binds a row of four filter chips to a presenter's two observable fields. A Boolean highlights
 * the first chip, and an Integer mode whose values 1, 4 and 6 highlight the second, third and
 * fourth chip. Setting the presenter, or a change in either watched field, sets a dirty bit and
 * requests a rebind. executeBindings then takes the bits, re-reads only the affected field,
 * registers it again as a watched local field and recolors just the chips that depend on it. Taps
 * go through four listeners built with ids 1 to 4, which onClick maps to a fragment switch or a
 * presenter call.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.activities.MainActivity;

import app.base.HomeFragment;
import app.callback.BindingClickListener;
import app.viewmodel.BookViewModel;

public class FilterChipsBinding extends HorizontalMenuBinding implements BindingClickListener.ClickHandler {
    // views
    public final Chip firstChip;
    public final Chip fourthChip;
    public final Chip secondChip;
    public final Chip thirdChip;
    // listeners
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback2;

    public FilterChipsBinding(DataBindingComponent bindingComponent, View root) {
        // The layout holds five bound views: index 0 is the scroll view passed up to the parent,
        // and 1 to 4 are the chips from first to fourth.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private FilterChipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved, one per observable the presenter exposes: 0 for
        // thirdElement and 1 for modeValue, the ids updateRegistration and onFieldChange both use.
        super(bindingComponent, root, 2, (HorizontalScrollView) bindings[0]);
        this.firstChip = (Chip) bindings[1];
        // Clearing each tag removes the marker mapBindings used to locate the view.
        this.firstChip.setTag(null);
        this.fourthChip = (Chip) bindings[4];
        this.fourthChip.setTag(null);
        this.scrollView.setTag(null);
        this.secondChip = (Chip) bindings[2];
        this.secondChip.setTag(null);
        this.thirdChip = (Chip) bindings[3];
        this.thirdChip.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        // Each listener carries the id onClick switches on: 1 for the first chip, 2 the second, 3
        // the third and 4 the fourth, matching the chip it is attached to in executeBindings.
        mCallback3 = new BindingClickListener(this, 3);
        mCallback1 = new BindingClickListener(this, 1);
        mCallback4 = new BindingClickListener(this, 4);
        mCallback2 = new BindingClickListener(this, 2);
        // Sets the full-rebind bit, so the first pass registers both fields, colors all chips and
        // attaches the listeners.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 means the thirdElement value changed, 0x2 the modeValue value changed, 0x4
     * the presenter was replaced, and 0x8 asks for a full rebind. Plain assignment drops other
     * pending bits, which is fine because 0x8 is inside every mask executeBindings() tests.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, including bits that field changes add between
            // passes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPresenter(BookViewModel Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x4 lies in both the 0xd and 0xe masks, so a new presenter re-reads and
            // re-registers both of its fields and recolors all four chips.
            mDirtyFlags |= 0x4L;
        }
        // 13 is the variable id setVariable routes back to this setter.
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the presenter belongs to this layout; any other id returns false, so the caller can
        // tell the variable was not applied.
        if (13 == variableId) {
            setPresenter((BookViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable notifies; the local field id says which presenter
        // field it was, as set by updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterThirdElement((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangePresenterModeValue((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterThirdElement(ObservableField<Boolean> PresenterThirdElement, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField sends on set; other ids leave the
        // bits alone and return false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 sits in the 0xd mask but not in 0xe, so only the first chip is
                    // recolored.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterModeValue(ObservableField<Integer> PresenterModeValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 sits in the 0xe mask but not in 0xd, so only the second, third and
                    // fourth chips are recolored.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps any change that arrives during
            // this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookViewModel presenter = this.presenter;
        // Locals start at false, 0 or null, so a null presenter or field falls through to the
        // unhighlighted colors.
        java.lang.Boolean presenterThirdElement = null;
        boolean presenterThirdElementGetValue1 = false;
        int colorMaterialColorBackground = 0;
        int presenterModeValue = 0;
        ObservableField<Boolean> presenterThirdElement1 = null;
        int colorPrimaryLightColorBackground1 = 0;
        boolean presenterModeValueInt41 = false;
        boolean presenterModeValueInt11 = false;
        ObservableField<Integer> presenterModeValue1 = null;
        int colorPrimaryLightColorBackground2 = 0;
        int colorPrimaryLightColorBackground3 = 0;
        int colorMaterialColorChipHighlightText = 0;
        int colorMaterialColorBackground1 = 0;
        java.lang.Integer presenterModeValueGetValue2 = null;
        int colorPrimaryDarkColorBackground1 = 0;
        int colorPrimaryDarkColorBackground2 = 0;
        java.lang.Boolean presenterThirdElementGetValue = null;
        boolean presenterModeValueInt61 = false;
        int colorMaterialColorChipHighlightText2 = 0;
        int colorMaterialColorBackground3 = 0;
        int colorPrimaryColorBackground = 0;
        int colorHighlightColorChipHighlightText = 0;

        // 0xf covers every bit a setter, a field change or a full rebind can set.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd means the Boolean changed (0x1), the presenter was replaced (0x4) or a full
                // rebind was asked for (0x8).
                if ((dirtyFlags & 0xdL) != 0) {
                        // read presenter.thirdElement
                        presenterThirdElement1 = (presenter != null) ? presenter.thirdElement : null;
                        // Watches the current field under local id 0; after a presenter swap, this
                        // moves the watch to the new presenter's field.
                        updateRegistration(0, presenterThirdElement1);


                        // A null field leaves the value null, and a null value keeps the flag
                        // false, so the first chip shows its unselected colors.
                        if (presenterThirdElement1 != null) {
                            // read the value of presenter.thirdElement
                            presenterThirdElementGetValue = (java.lang.Boolean) presenterThirdElement1.get();
                        }
                    presenterThirdElement = presenterThirdElementGetValue;


                    if (presenterThirdElement != null) {
                        presenterThirdElementGetValue1 = presenterThirdElement;
                    }


                    if((dirtyFlags & 0xdL) != 0) {
                        if(presenterThirdElementGetValue1) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x20000L;
                            if((dirtyFlags & 0xdL) != 0) {
                                    dirtyFlags |= 0x800000L;
                            }
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x10000L;
                            if((dirtyFlags & 0xdL) != 0) {
                                    dirtyFlags |= 0x400000L;
                            }
                        }
                    }


                        // read presenterThirdElement ? @color/white : @color/colorPrimary
                        colorMaterialColorBackground = ((presenterThirdElementGetValue1) ? (ViewDataBinding.getColorFromResource(firstChip, R.color.white)) : (ViewDataBinding.getColorFromResource(firstChip, R.color.colorPrimary)));
                        // read presenterThirdElement ? @color/white : @color/black
                        colorPrimaryLightColorBackground1 = ((presenterThirdElementGetValue1) ? (ViewDataBinding.getColorFromResource(firstChip, R.color.white)) : (ViewDataBinding.getColorFromResource(firstChip, R.color.black)));
                        // read presenterThirdElement ? @color/colorPrimary : @color/white
                        colorMaterialColorChipHighlightText = ((presenterThirdElementGetValue1) ? (ViewDataBinding.getColorFromResource(firstChip, R.color.colorPrimary)) : (ViewDataBinding.getColorFromResource(firstChip, R.color.white)));
                }
                // 0xe means the mode changed (0x2), the presenter was replaced (0x4) or a full
                // rebind was asked for (0x8).
                if ((dirtyFlags & 0xeL) != 0) {
                        // read presenter.modeValue
                        presenterModeValue1 = (presenter != null) ? presenter.modeValue : null;
                        // Watches the mode field under local id 1, matching case 1 of
                        // onFieldChange.
                        updateRegistration(1, presenterModeValue1);


                        if (presenterModeValue1 != null) {
                            // read the value of presenter.modeValue
                            presenterModeValueGetValue2 = (java.lang.Integer) presenterModeValue1.get();
                        }
                    // A missing field or a null value becomes mode 0, which matches none of 1, 4
                    // or 6, so no mode chip is highlighted.
                    presenterModeValue = ((presenterModeValueGetValue2) != null ? (int) (presenterModeValueGetValue2) : 0);


                    // read presenterModeValue == 1
                    presenterModeValueInt11 = (presenterModeValue) == (1);
                    // read presenterModeValue == 6
                    presenterModeValueInt61 = (presenterModeValue) == (6);
                    // read presenterModeValue == 4
                    presenterModeValueInt41 = (presenterModeValue) == (4);

                    if((dirtyFlags & 0xeL) != 0) {
                        if(presenterModeValueInt41) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x200000L;
                            if((dirtyFlags & 0xeL) != 0) {
                                    dirtyFlags |= 0x8000000L;
                            }
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x100000L;
                            if((dirtyFlags & 0xeL) != 0) {
                                    dirtyFlags |= 0x4000000L;
                            }
                        }
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(presenterModeValueInt11) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                            if((dirtyFlags & 0xeL) != 0) {
                                    dirtyFlags |= 0x8000L;
                            }
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                            if((dirtyFlags & 0xeL) != 0) {
                                    dirtyFlags |= 0x4000L;
                            }
                        }
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(presenterModeValueInt61) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x80000L;
                            if((dirtyFlags & 0xeL) != 0) {
                                    dirtyFlags |= 0x2000000L;
                            }
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x40000L;
                            if((dirtyFlags & 0xeL) != 0) {
                                    dirtyFlags |= 0x1000000L;
                            }
                        }
                    }


                        // read presenterModeValue == 4 ? @color/colorPrimary : @color/white
                        colorPrimaryLightColorBackground2 = ((presenterModeValueInt41) ? (ViewDataBinding.getColorFromResource(thirdChip, R.color.colorPrimary)) : (ViewDataBinding.getColorFromResource(thirdChip, R.color.white)));
                        // read presenterModeValue == 4 ? @color/white : @color/black
                        colorMaterialColorBackground1 = ((presenterModeValueInt41) ? (ViewDataBinding.getColorFromResource(thirdChip, R.color.white)) : (ViewDataBinding.getColorFromResource(thirdChip, R.color.black)));
                        // read presenterModeValue == 1 ? @color/white : @color/colorPrimary
                        colorPrimaryDarkColorBackground1 = ((presenterModeValueInt11) ? (ViewDataBinding.getColorFromResource(secondChip, R.color.white)) : (ViewDataBinding.getColorFromResource(secondChip, R.color.colorPrimary)));
                        // read presenterModeValue == 1 ? @color/white : @color/black
                        colorPrimaryLightColorBackground3 = ((presenterModeValueInt11) ? (ViewDataBinding.getColorFromResource(secondChip, R.color.white)) : (ViewDataBinding.getColorFromResource(secondChip, R.color.black)));
                        // read presenterModeValue == 6 ? @color/white : @color/black
                        colorMaterialColorChipHighlightText2 = ((presenterModeValueInt61) ? (ViewDataBinding.getColorFromResource(fourthChip, R.color.white)) : (ViewDataBinding.getColorFromResource(fourthChip, R.color.black)));
                        // read presenterModeValue == 6 ? @color/white : @color/colorPrimary
                        colorPrimaryDarkColorBackground2 = ((presenterModeValueInt61) ? (ViewDataBinding.getColorFromResource(fourthChip, R.color.white)) : (ViewDataBinding.getColorFromResource(fourthChip, R.color.colorPrimary)));
                        // read presenterModeValue == 4 ? @color/white : @color/colorPrimary
                        colorHighlightColorChipHighlightText = ((presenterModeValueInt41) ? (ViewDataBinding.getColorFromResource(thirdChip, R.color.white)) : (ViewDataBinding.getColorFromResource(thirdChip, R.color.colorPrimary)));
                        // read presenterModeValue == 1 ? @color/colorPrimary : @color/white
                        colorMaterialColorBackground3 = ((presenterModeValueInt11) ? (ViewDataBinding.getColorFromResource(secondChip, R.color.colorPrimary)) : (ViewDataBinding.getColorFromResource(secondChip, R.color.white)));
                        // read presenterModeValue == 6 ? @color/colorPrimary : @color/white
                        colorPrimaryColorBackground = ((presenterModeValueInt61) ? (ViewDataBinding.getColorFromResource(fourthChip, R.color.colorPrimary)) : (ViewDataBinding.getColorFromResource(fourthChip, R.color.white)));
                }
        }
        // Listeners are attached only on a full rebind, since they never change; chips 1 to 4 get
        // the callbacks with the same ids.
        if ((dirtyFlags & 0x8L) != 0) {
            this.firstChip.setOnClickListener(mCallback1);
            this.secondChip.setOnClickListener(mCallback2);
            this.thirdChip.setOnClickListener(mCallback3);
            this.fourthChip.setOnClickListener(mCallback4);
        }
        // First chip colors follow the flag: true gives a colorPrimary background with white icon
        // and text, while false gives a white background, a colorPrimary icon and black text.
        if ((dirtyFlags & 0xdL) != 0) {
            this.firstChip.setChipBackgroundColor(ColorStateList.valueOf(colorMaterialColorChipHighlightText));
            this.firstChip.setChipIconTint(ColorStateList.valueOf(colorMaterialColorBackground));
            this.firstChip.setTextColor(colorPrimaryLightColorBackground1);
        }
        // Modes 1, 4 and 6 pick the second, third and fourth chip, so at most one of them is
        // highlighted. For example, mode 4 gives the third chip a colorPrimary background with
        // white icon and text. The second and fourth chips then get a white background, a
        // colorPrimary icon and black text.
        if ((dirtyFlags & 0xeL) != 0) {
            this.fourthChip.setChipBackgroundColor(ColorStateList.valueOf(colorPrimaryColorBackground));
            this.fourthChip.setChipIconTint(ColorStateList.valueOf(colorPrimaryDarkColorBackground2));
            this.fourthChip.setTextColor(colorMaterialColorChipHighlightText2);
            this.secondChip.setChipBackgroundColor(ColorStateList.valueOf(colorMaterialColorBackground3));
            this.secondChip.setChipIconTint(ColorStateList.valueOf(colorPrimaryDarkColorBackground1));
            this.secondChip.setTextColor(colorPrimaryLightColorBackground3);
            this.thirdChip.setChipBackgroundColor(ColorStateList.valueOf(colorPrimaryLightColorBackground2));
            this.thirdChip.setChipIconTint(ColorStateList.valueOf(colorHighlightColorChipHighlightText));
            this.thirdChip.setTextColor(colorMaterialColorBackground1);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {

        // Ids come from the listeners built in the constructor; an unknown id matches no case and
        // does nothing.
        switch(sourceId) {
            case 1: {
                final BookViewModel presenter = this.presenter;
                final boolean presenterNotNull = presenter != null;

                // The presenter is only checked here, not used; the tap swaps in a new
                // HomeFragment through the activity, so the chip's context must be a MainActivity
                // for the cast to hold.
                if (presenterNotNull) {
                    ((MainActivity) callbackArg_0.getContext()).replaceFragment(new HomeFragment(), null, true);
                }
                break;
            }
            case 2: {
                final BookViewModel presenter = this.presenter;
                final boolean presenterNotNull = presenter != null;

                // Cases 2 to 4 hand the tapped chip to the presenter; with no presenter set, the
                // tap is ignored.
                if (presenterNotNull) {
                    presenter.onSecondChipClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                final BookViewModel presenter = this.presenter;
                final boolean presenterNotNull = presenter != null;

                if (presenterNotNull) {
                    presenter.onThirdChipClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                final BookViewModel presenter = this.presenter;
                final boolean presenterNotNull = presenter != null;

                if (presenterNotNull) {
                    presenter.onFourthChipClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
