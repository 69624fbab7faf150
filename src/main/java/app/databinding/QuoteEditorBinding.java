/*
 * Binds a quote editor layout to a ColorSettingsViewModel. The view model's observable fields set
 * text colors, gravity, widths, visibility and seek-bar positions, and clicks and seek-bar drags
 * are written back into the view model. Each observed change sets a bit in mDirtyFlags through
 * onFieldChange and its onChange helpers. executeBindings later takes and clears those bits under
 * the object lock, rereads only the values whose masks match, and pushes them to the views. Bit
 * 1024 is set only by invalidateAll, which the constructor calls last, so the first pass rereads
 * everything and attaches every listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.valraro.makeyourbook.R;

import app.callback.BindingClickListener;
import app.viewmodel.ColorSettingsViewModel;
import app.editor.QuoteBindingAdapters;

/**
 * Most views are handed to ColorEditorBinding's constructor and then used through inherited fields
 * such as hexInput, redSeekBar and colorViewModel. Implementing ClickHandler lets every
 * BindingClickListener built in the constructor call back into onClick with its own id.
 */
public class QuoteEditorBinding
        extends
        ColorEditorBinding
        implements BindingClickListener.ClickHandler {
    /**
     * Maps layout view ids to slots 17 to 29 of the 30-slot array that mapBindings fills. It is
     * filled once in the static block before any instance is built.
     */
    @Nullable
    public static final SparseIntArray sViewIdIndexes = new SparseIntArray();
    /**
     * Each of these listeners wraps this binding with an id that onClick switches on. The field's
     * number is not its id: for example, mClickListener2 carries id 4. Check the constructor
     * before rewiring a view.
     */
    @Nullable
    public final View.OnClickListener mClickListener1;
    @Nullable
    public final View.OnClickListener mClickListener2;
    @Nullable
    public final View.OnClickListener mClickListener3;
    @Nullable
    public final View.OnClickListener mClickListener4;
    @Nullable
    public final View.OnClickListener mClickListener5;
    @Nullable
    public final View.OnClickListener mClickListener6;
    @Nullable
    public final View.OnClickListener mClickListener7;
    @Nullable
    public final View.OnClickListener mClickListener8;
    /**
     * These six views come from slots 10, 12, 14, 5, 6 and 7. They are held here rather than
     * passed to the superclass constructor.
     */
    @NonNull
    public final ImageView mBackwardButton;
    @NonNull
    public final ImageView mForwardButton;
    @NonNull
    public final CheckBox mBoldCheckBox;
    @NonNull
    public final TextView mFontNameView;
    @NonNull
    public final FrameLayout mDesignContainer;
    @NonNull
    public final ImageView mAppLogoView;
    /**
     * Two-way path for redSeekBar: when its progress changes, the new value is passed to
     * setAlphaComponent. The value is dropped if no view model is set.
     */
    public InverseBindingListener mTextSizeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int p = redSeekBar.getProgress();
            ColorSettingsViewModel vm = colorViewModel;
            if (vm != null) {
                vm.setAlphaComponent(p);
            }
        }
    };
    /**
     * Two-way path for greenSeekBar: its progress goes to setColorComponent, and nothing happens
     * while colorViewModel is null.
     */
    public InverseBindingListener mLineSpacingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int p = greenSeekBar.getProgress();
            ColorSettingsViewModel vm = colorViewModel;
            if (vm != null) {
                vm.setColorComponent(p);
            }
        }
    };
    /**
     * Two-way path for blueSeekBar: its progress goes to setFontSizeIndex, and nothing happens
     * while colorViewModel is null.
     */
    public InverseBindingListener mMarginListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int p = blueSeekBar.getProgress();
            ColorSettingsViewModel vm = colorViewModel;
            if (vm != null) {
                vm.setFontSizeIndex(p);
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass. Bits 1,
     * 2, 4, 8, 32 and 64 track the observable fields in slots 0, 1, 2, 3, 5 and 6. Bit 16 means
     * the whole view model. Bits 128, 256 and 512 are view-model property ids 10, 11 and 9, and
     * 1024 is a full rebind.
     */
    public long mDirtyFlags = -1;
    static {
        sViewIdIndexes.put(R.id.quote_text_color, 17);
        sViewIdIndexes.put(R.id.quote_signature_color, 18);
        sViewIdIndexes.put(R.id.font_backward, 19);
        sViewIdIndexes.put(R.id.font_forward, 20);
        sViewIdIndexes.put(R.id.quote_design, 21);
        sViewIdIndexes.put(R.id.quote_background, 22);
        sViewIdIndexes.put(R.id.quote_text_layout, 23);
        sViewIdIndexes.put(R.id.app_logo, 24);
        sViewIdIndexes.put(R.id.forward, 25);
        sViewIdIndexes.put(R.id.backward, 26);
        sViewIdIndexes.put(R.id.quote_preview, 27);
        sViewIdIndexes.put(R.id.quote_save, 28);
        sViewIdIndexes.put(R.id.quote_share, 29);
    }

    /**
     * mapBindings walks the root view and fills a 30-slot array. Tagged views land at their tag
     * index, and ids land at the slots in sViewIdIndexes. The null argument means there are no
     * included layouts.
     */
    public QuoteEditorBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, mapBindings(
                bindingComponent,
                root,
                30, null, sViewIdIndexes));
    }

    private QuoteEditorBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 7 is the count of local observable slots, 0 to 6. These are the ids used by
        // updateRegistration and dispatched in onFieldChange. Slot 0 holds the root LinearLayout.
        super(bindingComponent, root, 7,
                (FrameLayout) bindings[24], (ImageView) bindings[26], (ImageView) bindings[19], (ImageView) bindings[20],
                (ImageView) bindings[25], (ImageView) bindings[1], (EditText) bindings[8], (ShapeableImageView) bindings[22],
                (FrameLayout) bindings[21], (LinearLayout) bindings[27], (LinearLayout) bindings[28], (LinearLayout) bindings[29],
                (EditText) bindings[11], (ImageView) bindings[18], (LinearLayout) bindings[9], (SeekBar) bindings[16],
                (ImageView) bindings[17], (LinearLayout) bindings[23], (SeekBar) bindings[15], (SeekBar) bindings[13],
                (LinearLayout) bindings[0], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[2]);
        // The tags were only needed by mapBindings to find views, so they are cleared once each
        // view has been placed in a field.
        resetIcon.setTag(null);
        mBackwardButton = (ImageView) bindings[10];
        mBackwardButton.setTag(null);
        mForwardButton = (ImageView) bindings[12];
        mForwardButton.setTag(null);
        mBoldCheckBox = (CheckBox) bindings[14];
        mBoldCheckBox.setTag(null);
        mFontNameView = (TextView) bindings[5];
        mFontNameView.setTag(null);
        mDesignContainer = (FrameLayout) bindings[6];
        mDesignContainer.setTag(null);
        mAppLogoView = (ImageView) bindings[7];
        mAppLogoView.setTag(null);
        hexInput.setTag(null);
        alphaInput.setTag(null);
        alphaRow.setTag(null);
        redSeekBar.setTag(null);
        greenSeekBar.setTag(null);
        blueSeekBar.setTag(null);
        blueSeekRow.setTag(null);
        saveIcon.setTag(null);
        shareIcon.setTag(null);
        closeIcon.setTag(null);
        // Stores the binding on the root view so it can be retrieved from the view later.
        root.setTag(R.id.dataBinding, this);
        // Id mapping used by onClick: 1 reset, 4 gravity END, 2 gravity START, 5 reset, 3 gravity
        // CENTER, 6 reset, 8 checkbox state, 7 reset.
        mClickListener1 = new BindingClickListener(this, 1);
        mClickListener2 = new BindingClickListener(this, 4);
        mClickListener3 = new BindingClickListener(this, 2);
        mClickListener4 = new BindingClickListener(this, 5);
        mClickListener5 = new BindingClickListener(this, 3);
        mClickListener6 = new BindingClickListener(this, 6);
        mClickListener7 = new BindingClickListener(this, 8);
        mClickListener8 = new BindingClickListener(this, 7);
        // Must run after the click listeners are assigned, because the full pass it schedules is
        // the only one that attaches them to views.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed in one locked step. A change that arrives while the
        // views are being updated sets fresh bits and schedules another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorViewModelFontSizeIndexGetValue = 0;
        ObservableField colorViewModelGravity = null;
        ObservableField colorViewModelHex = null;
        ObservableField colorViewModelHexColor = null;
        ObservableField colorViewModelAlphaColor = null;
        ObservableField colorViewModelAlphaRowVisible = null;
        ObservableField colorViewModelResetVisible = null;
        boolean colorViewModelResetVisibleGetValue = false;
        int colorViewModelGravityGetValue = 0;
        java.lang.String colorViewModelHexGetValue = null;
        int colorViewModelResetVisibleViewVISIBLEViewINVISIBLE = 0;
        int colorViewModelAlphaRowVisibleViewVISIBLEViewGONE = 0;
        int colorViewModelAlphaComponentGetValue = 0;
        boolean colorViewModelAlphaRowVisibleBoolean = false;
        boolean colorViewModelGravityIntegerValueOfGravityEND = false;
        int colorViewModelAlphaColorGetValue = 0;
        boolean colorViewModelGravityIntegerValueOfGravityCENTER = false;
        int colorViewModelHexColorGetValue = 0;
        boolean colorViewModelHexColorJavaLangIntegerValueOf0 = false;
        ColorSettingsViewModel colorViewModel = this.colorViewModel;
        boolean colorViewModelAlphaColorJavaLangIntegerValueOf0 = false;
        boolean colorViewModelGravityIntegerValueOfGravitySTART = false;
        int colorViewModelFontColorGetValue = 0;

        // 2047 is bits 1 through 1024 together, so this block is skipped only when none of the
        // tracked inputs changed.
        if ((dirtyFlags & 2047) != 0) {

            // 1041 = 1024 + 16 + 1: a full rebind, a new view model, or a change to the gravity
            // field.
            if ((dirtyFlags & 1041) != 0) {

                if (colorViewModel != null) {
                    // read colorViewModel.gravity
                    colorViewModelGravity = colorViewModel.gravity;
                }
                // Points slot 0's listener at the current gravity field, so later sets on it reach
                // onChangeGravity. With no view model the slot holds null.
                updateRegistration(0, colorViewModelGravity);

                java.lang.Integer colorViewModelGravityValue = null;
                if (colorViewModelGravity != null) {
                    // read colorViewModel.gravity.get()
                    colorViewModelGravityValue = (java.lang.Integer) colorViewModelGravity.get();
                }
                // A null gravity becomes 0, which matches none of the three tests below, so all
                // three gravity icons end up inactive. The constants 8388613, 17 and 8388611 are
                // the values of Gravity.END, Gravity.CENTER and Gravity.START.
                colorViewModelGravityGetValue = colorViewModelGravityValue != null ? colorViewModelGravityValue : 0;

                // read colorViewModelGravityIntegerValueOfGravityEND
                colorViewModelGravityIntegerValueOfGravityEND = (colorViewModelGravityGetValue) == (8388613);
                // read colorViewModelGravityIntegerValueOfGravityCENTER
                colorViewModelGravityIntegerValueOfGravityCENTER = (colorViewModelGravityGetValue) == (17);
                // read colorViewModelGravityIntegerValueOfGravitySTART
                colorViewModelGravityIntegerValueOfGravitySTART = (colorViewModelGravityGetValue) == (8388611);
            }
            // 1168 = 1024 + 128 + 16, where bit 128 comes from view-model property id 10. This
            // value is read straight from colorComponent with no slot registration.
            if ((dirtyFlags & 1168) != 0) {

                if (colorViewModel != null) {
                    // read colorViewModel.colorComponent.get()
                    colorViewModelFontColorGetValue = colorViewModel.colorComponent.get().intValue();
                }
            }
            // 1296 = 1024 + 256 + 16, where bit 256 comes from view-model property id 11.
            if ((dirtyFlags & 1296) != 0) {

                if (colorViewModel != null) {
                    // read colorViewModel.fontSizeIndex.get()
                    colorViewModelFontSizeIndexGetValue = colorViewModel.fontSizeIndex.get().intValue();
                }
            }
            // 1042 = 1024 + 16 + 2. With no view model or an unset field, the text stays null.
            if ((dirtyFlags & 1042) != 0) {

                if (colorViewModel != null) {
                    // read colorViewModel.hex
                    colorViewModelHex = colorViewModel.hex;
                }
                updateRegistration(1, colorViewModelHex);

                if (colorViewModelHex != null) {
                    // read colorViewModel.hex.get()
                    colorViewModelHexGetValue = (java.lang.String) colorViewModelHex.get();
                }
            }
            // 1552 = 1024 + 512 + 16, where bit 512 comes from view-model property id 9.
            if ((dirtyFlags & 1552) != 0) {

                if (colorViewModel != null) {
                    // read colorViewModel.alphaComponent.get()
                    colorViewModelAlphaComponentGetValue = colorViewModel.alphaComponent.get().intValue();
                }
            }
            // 1044 = 1024 + 16 + 4. Bits 8192 and 16384 are set only on the local copy and record
            // which side of the zero test was taken.
            if ((dirtyFlags & 1044) != 0) {

                if (colorViewModel != null) {
                    // read colorViewModel.hexColor
                    colorViewModelHexColor = colorViewModel.hexColor;
                }
                updateRegistration(2, colorViewModelHexColor);

                java.lang.Integer colorViewModelHexColorValue = null;
                if (colorViewModelHexColor != null) {
                    // read colorViewModel.hexColor.get()
                    colorViewModelHexColorValue = (java.lang.Integer) colorViewModelHexColor.get();
                }
                colorViewModelHexColorGetValue = colorViewModelHexColorValue != null ? colorViewModelHexColorValue : 0;

                // read colorViewModelHexColorJavaLangIntegerValueOf0
                colorViewModelHexColorJavaLangIntegerValueOf0 = (colorViewModelHexColorGetValue) == (0);
                if ((dirtyFlags & 1044) != 0) {
                    if (colorViewModelHexColorJavaLangIntegerValueOf0) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
            }
            // 1048 = 1024 + 16 + 8. The result of the zero test decides below whether alphaInput
            // uses the primary color resource.
            if ((dirtyFlags & 1048) != 0) {

                if (colorViewModel != null) {
                    // read colorViewModel.alphaColor
                    colorViewModelAlphaColor = colorViewModel.alphaColor;
                }
                updateRegistration(3, colorViewModelAlphaColor);

                java.lang.Integer colorViewModelAlphaColorValue = null;
                if (colorViewModelAlphaColor != null) {
                    // read colorViewModel.alphaColor.get()
                    colorViewModelAlphaColorValue = (java.lang.Integer) colorViewModelAlphaColor.get();
                }
                colorViewModelAlphaColorGetValue = colorViewModelAlphaColorValue != null ? colorViewModelAlphaColorValue : 0;

                // read colorViewModelAlphaColorJavaLangIntegerValueOf0
                colorViewModelAlphaColorJavaLangIntegerValueOf0 = (colorViewModelAlphaColorGetValue) == (0);
                if ((dirtyFlags & 1048) != 0) {
                    if (colorViewModelAlphaColorJavaLangIntegerValueOf0) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
            }
            // 1072 = 1024 + 32 + 16. A null value counts as false, which hides alphaRow with GONE,
            // so it takes no space.
            if ((dirtyFlags & 1072) != 0) {

                if (colorViewModel != null) {
                    // read colorViewModel.alphaRowVisible
                    colorViewModelAlphaRowVisible = colorViewModel.alphaRowVisible;
                }
                updateRegistration(5, colorViewModelAlphaRowVisible);

                java.lang.Boolean colorViewModelAlphaRowVisibleValue = null;
                if (colorViewModelAlphaRowVisible != null) {
                    // read colorViewModel.alphaRowVisible.get()
                    colorViewModelAlphaRowVisibleValue = (java.lang.Boolean) colorViewModelAlphaRowVisible.get();
                }
                colorViewModelAlphaRowVisibleBoolean = colorViewModelAlphaRowVisibleValue != null ? colorViewModelAlphaRowVisibleValue : false;
                if ((dirtyFlags & 1072) != 0) {
                    if (colorViewModelAlphaRowVisibleBoolean) {
                        dirtyFlags |= 262144;
                    } else {
                        dirtyFlags |= 131072;
                    }
                }


                // read colorViewModelAlphaRowVisibleViewVISIBLEViewGONE
                colorViewModelAlphaRowVisibleViewVISIBLEViewGONE = (colorViewModelAlphaRowVisibleBoolean) ? (View.VISIBLE) : (View.GONE);
            }
            // 1104 = 1024 + 64 + 16. A null value counts as false and gives INVISIBLE, which keeps
            // the hidden views' layout space.
            if ((dirtyFlags & 1104) != 0) {

                if (colorViewModel != null) {
                    // read colorViewModel.resetVisible
                    colorViewModelResetVisible = colorViewModel.resetVisible;
                }
                updateRegistration(6, colorViewModelResetVisible);

                java.lang.Boolean colorViewModelResetVisibleValue = null;
                if (colorViewModelResetVisible != null) {
                    // read colorViewModel.resetVisible.get()
                    colorViewModelResetVisibleValue = (java.lang.Boolean) colorViewModelResetVisible.get();
                }
                colorViewModelResetVisibleGetValue = colorViewModelResetVisibleValue != null ? colorViewModelResetVisibleValue : false;
                if ((dirtyFlags & 1104) != 0) {
                    if (colorViewModelResetVisibleGetValue) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }


                // read colorViewModelResetVisibleViewVISIBLEViewINVISIBLE
                colorViewModelResetVisibleViewVISIBLEViewINVISIBLE = (colorViewModelResetVisibleGetValue) ? (View.VISIBLE) : (View.INVISIBLE);
            }
        }
        // The alpha component sets both alphaInput's size through QuoteBindingAdapters and
        // redSeekBar's position. This keeps the bar in step with values set in code.
        if ((dirtyFlags & 1552) != 0) {

            QuoteBindingAdapters.setTextSize(alphaInput, colorViewModelAlphaComponentGetValue);
            SeekBarBindingAdapter.setProgress(redSeekBar, colorViewModelAlphaComponentGetValue);
        }
        if ((dirtyFlags & 1048) != 0) {
            // a color of 0 falls back to the primary color
            alphaInput.setTextColor(colorViewModelAlphaColorJavaLangIntegerValueOf0 ? ViewDataBinding.getColorFromResource(alphaInput, R.color.colorPrimary) : colorViewModelAlphaColorGetValue);
        }
        if ((dirtyFlags & 1044) != 0) {
            // a color of 0 falls back to black
            hexInput.setTextColor(colorViewModelHexColorJavaLangIntegerValueOf0 ? ViewDataBinding.getColorFromResource(hexInput, R.color.black) : colorViewModelHexColorGetValue);
        }
        // The font size index picks a width for hexInput. For example, index 2 with SIZE_SCALES of
        // length 3 gives width = (int)(sizes[2] * SIZE_FACTOR), truncated toward zero. An index at
        // or past the length leaves the width unchanged, but the layout params are still
        // reapplied.
        if ((dirtyFlags & 1296) != 0) {

            int integerSize = colorViewModelFontSizeIndexGetValue;
            TextView view = hexInput;
            android.view.ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            double[] sizes = ColorSettingsViewModel.SIZE_SCALES;
            if (integerSize < sizes.length) {
                layoutParams.width = (int) (sizes[integerSize] * ColorSettingsViewModel.SIZE_FACTOR);
            }
            view.setLayoutParams(layoutParams);
            SeekBarBindingAdapter.setProgress(blueSeekBar, colorViewModelFontSizeIndexGetValue);
        }
        // colorComponent drives hexInput's size through QuoteBindingAdapters and greenSeekBar's
        // position.
        if ((dirtyFlags & 1168) != 0) {

            QuoteBindingAdapters.setTextSize(hexInput, colorViewModelFontColorGetValue);
            SeekBarBindingAdapter.setProgress(greenSeekBar, colorViewModelFontColorGetValue);
        }
        if ((dirtyFlags & 1024) != 0) {
            // listeners are only attached on a full rebind

            this.resetIcon.setOnClickListener(mClickListener1);
            this.mBoldCheckBox.setOnClickListener(mClickListener7);
            this.mDesignContainer.setOnClickListener(mClickListener4);
            this.hexInput.setOnClickListener(mClickListener6);
            this.alphaInput.setOnClickListener(mClickListener8);
            // Only the attribute-changed callback is given, so each drag runs the matching
            // InverseBindingListener and writes the progress back to the view model.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.redSeekBar, null, null
                    , null, mTextSizeListener);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.greenSeekBar, null, null
                    , null, mLineSpacingListener);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.blueSeekBar, null, null
                    , null, mMarginListener);
            this.saveIcon.setOnClickListener(mClickListener5);
            this.shareIcon.setOnClickListener(mClickListener2);
            this.closeIcon.setOnClickListener(mClickListener3);
        }
        // Gravity is applied to hexInput's text. Exactly one of the three icons is active when the
        // value is START, CENTER or END. For example, 17 makes saveIcon active and shareIcon and
        // closeIcon inactive.
        if ((dirtyFlags & 1041) != 0) {

            this.hexInput.setGravity(colorViewModelGravityGetValue);
            QuoteBindingAdapters.setActive(this.saveIcon, colorViewModelGravityIntegerValueOfGravityCENTER);
            QuoteBindingAdapters.setActive(this.shareIcon, colorViewModelGravityIntegerValueOfGravityEND);
            QuoteBindingAdapters.setActive(this.closeIcon, colorViewModelGravityIntegerValueOfGravitySTART);
        }
        if ((dirtyFlags & 1042) != 0) {

            // The hex string is shown in mFontNameView, so a null string is passed through as
            // null.
            TextViewBindingAdapter.setText(this.mFontNameView, colorViewModelHexGetValue);
        }
        if ((dirtyFlags & 1072) != 0) {

            // The same boolean hides alphaRow and sets mBoldCheckBox. Clicking the checkbox (id 8)
            // writes its new state back into alphaRowVisible.
            this.alphaRow.setVisibility(colorViewModelAlphaRowVisibleViewVISIBLEViewGONE);
            this.mBoldCheckBox.setChecked(colorViewModelAlphaRowVisibleBoolean);
        }
        if ((dirtyFlags & 1104) != 0) {

            // resetVisible both marks resetIcon active and shows or hides the three buttons below.
            // Hidden buttons use INVISIBLE, so the layout does not shift.
            QuoteBindingAdapters.setActive(this.resetIcon, colorViewModelResetVisibleGetValue);
            this.mBackwardButton.setVisibility(colorViewModelResetVisibleViewVISIBLEViewINVISIBLE);
            this.mForwardButton.setVisibility(colorViewModelResetVisibleViewVISIBLEViewINVISIBLE);
            this.mAppLogoView.setVisibility(colorViewModelResetVisibleViewVISIBLEViewINVISIBLE);
        }
    }

    /**
     * Overwrites the flags with 1024 instead of adding to them. This is enough for a full pass,
     * because 1024 is part of every mask tested in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1024;
        }
        requestRebind();
    }

    /**
     * True whenever any bit is set, including right after construction, when the flags start at
     * -1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * localFieldId is the slot given to updateRegistration. An unknown slot returns false, meaning
     * no rebind is needed for it.
     */
    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        switch (localFieldId) {
            case 0:
                return onChangeGravity((ObservableField) object, fieldId);
            case 1:
                return onChangeHex((ObservableField) object, fieldId);
            case 2:
                return onChangeHexColor((ObservableField) object, fieldId);
            case 3:
                return onChangeAlphaColor((ObservableField) object, fieldId);
            case 4:
                return onChangeColorViewModel((ColorSettingsViewModel) object, fieldId);
            case 5:
                return onChangeAlphaRowVisible((ObservableField) object, fieldId);
            case 6:
                return onChangeResetVisible((ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * For a plain ObservableField only fieldId 0, a change of its value, matters. Any other id is
     * ignored and returns false.
     */
    private boolean onChangeGravity(
            ObservableField colorViewModelGravity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeHex(
            ObservableField colorViewModelHex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeHexColor(
            ObservableField colorViewModelHexColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeAlphaColor(
            ObservableField colorViewModelAlphaColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        } else {
            return false;
        }
    }

    // fieldId 0 means every property changed; 9, 10 and 11 are single bindable properties
    private boolean onChangeColorViewModel(
            ColorSettingsViewModel colorViewModel, int fieldId) {
        // Bit 16 appears in every value mask in executeBindings, so a whole-model change rereads
        // every field.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 10) {
            // Bit 128 reaches only the mask 1168 branch, which rereads colorComponent for hexInput
            // and greenSeekBar.
            synchronized (this) {
                mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                // Bit 256 reaches only the mask 1296 branch, which covers the font size index,
                // hexInput's width and blueSeekBar.
                mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 9) {
            synchronized (this) {
                // Bit 512 reaches only the mask 1552 branch, which covers the alpha component,
                // alphaInput and redSeekBar.
                mDirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 32 reruns the alphaRow visibility and checkbox branch.
     */
    private boolean onChangeAlphaRowVisible(
            ObservableField colorViewModelAlphaRowVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeResetVisible(
            ObservableField colorViewModelResetVisible, int fieldId) {
        // Bit 64 reruns the resetIcon and button visibility branch.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 64;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 13 is the only variable id this binding accepts. Other ids return false, so the caller
        // learns the variable was not set here.
        if (variableId == 13) {
            setColorViewModel((ColorSettingsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setColorViewModel(@Nullable ColorSettingsViewModel ColorViewModel) {
        // Moves slot 4's listener from the previous view model to the new one, or drops it for
        // null, before the field is replaced.
        updateRegistration(4, ColorViewModel);
        this.colorViewModel = ColorViewModel;
        synchronized (this) {
            // Bit 16 makes the next pass reread every value from the new model. requestRebind then
            // schedules that pass.
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    // adapterId is the id given to the matching BindingClickListener in the constructor
    @Override
    public final void onClick(int adapterId, View sender) {
        // Each case copies colorViewModel into a local first, so the null check and the call use
        // the same object even if the field changes between them.
        switch (adapterId) {
            case 1:
                ColorSettingsViewModel vm1 = colorViewModel;
                if (vm1 != null) {
                    vm1.reset();
                }
                return;
            // Id 4 belongs to shareIcon, which the gravity branch marks active when gravity is
            // END.
            case 4:
                ColorSettingsViewModel vm4 = colorViewModel;
                if (vm4 != null) {
                    vm4.setGravity(Gravity.END);
                }
                return;
            case 2:
                // Id 2 belongs to closeIcon, which is active for START.
                ColorSettingsViewModel vm2 = colorViewModel;
                if (vm2 != null) {
                    vm2.setGravity(Gravity.START);
                }
                return;
            case 5:
                ColorSettingsViewModel vm5 = colorViewModel;
                if (vm5 != null) {
                    vm5.reset();
                }
                return;
            case 3:
                // Id 3 belongs to saveIcon, which is active for CENTER.
                ColorSettingsViewModel vm3 = colorViewModel;
                if (vm3 != null) {
                    vm3.setGravity(Gravity.CENTER);
                }
                return;
            case 6:
                ColorSettingsViewModel vm6 = colorViewModel;
                if (vm6 != null) {
                    vm6.reset();
                }
                return;
            case 7:
                ColorSettingsViewModel vm7 = colorViewModel;
                if (vm7 != null) {
                    vm7.reset();
                }
                return;
            case 8:
                // Only mBoldCheckBox carries id 8, so the sender cast holds. Its checked state
                // after the click becomes alphaRowVisible.
                CheckBox input = (CheckBox) sender;
                ColorSettingsViewModel vm = colorViewModel;
                if (vm != null) {
                    vm.alphaRowVisible.set(input.isChecked());
                }
                break;
        }
    }
}
