/*
 * Holds the views of the text reader screen as public final fields, along with the current
 * BindingAdapters view model, and leaves all binding behaviour to a subclass. The subclass finds
 * the views, passes them to the constructor in a fixed order, and implements setViewModel to store
 * the model and schedule a rebind. FragmentTextReaderBindingImpl in this document is that
 * subclass. Code holding the binding reads the view fields directly, while viewModel stays null
 * until setViewModel runs.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import app.viewmodel.BindingAdapters;

/**
 * Abstract base holding the reader settings views; a subclass supplies the binding logic behind
 * setViewModel.
 */
public abstract class FragmentTextReaderBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    /**
     * Null until setViewModel assigns it. The subclass's click handlers and progress listener test
     * for null and then do nothing.
     */
    public BindingAdapters viewModel;
    /**
     * Which view each field holds is fixed solely by the argument order the subclass uses, not by
     * the field's name.
     */
    public final Chip chipFirst;
    public final Chip chipSecond;
    public final TextView titleFirst;
    public final NestedScrollView scrollContainer;
    public final LinearLayout sortContainer;
    public final Spinner sortSpinner;
    public final Chip chipThird;
    public final Chip chipFourth;
    public final LinearLayout optionsContainer;
    public final TextView titleSecond;
    public final Chip chipFifth;
    public final LinearLayout groupContainer;
    public final Chip chipSixth;
    public final TextView titleThird;
    public final FrameLayout previewFrame;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final ImageView iconFourth;
    public final ImageView iconFifth;
    public final ImageView iconSixth;
    public final ImageView iconSeventh;
    public final ImageView iconEighth;
    /**
     * The subclass hooks its two-way progress listener and its progress writes to this bar.
     */
    public final SeekBar fontSeekBar;
    public final TextView fontLabel;
    public final ImageView fontIcon;

    static {
        DEFAULT_VALUE = 0;
    }


    /**
     * Views are assigned by position, so a subclass must pass them in exactly this order.
     * extraIcon, between iconFourth and iconFifth, is accepted but kept in no field.
     * localFieldCount goes to ViewDataBinding as the number of observed fields the subclass may
     * register.
     */
    public FragmentTextReaderBinding(Object dataBindingComponent, View root, int localFieldCount, Chip chipFirst, Chip chipSecond, TextView titleFirst, NestedScrollView scrollContainer, LinearLayout sortContainer, Spinner sortSpinner, Chip chipThird, Chip chipFourth, LinearLayout optionsContainer, TextView titleSecond, Chip chipFifth, LinearLayout groupContainer, Chip chipSixth, TextView titleThird, FrameLayout previewFrame, ImageView iconFirst, ImageView iconSecond, ImageView iconThird, ImageView iconFourth, ImageView extraIcon, ImageView iconFifth, ImageView iconSixth, ImageView iconSeventh, ImageView iconEighth, SeekBar fontSeekBar, TextView fontLabel, ImageView fontIcon) {
        // The data binding base keeps localFieldCount observer slots, so the ids the subclass
        // passes to updateRegistration must stay below it.
        super(dataBindingComponent, root, localFieldCount);

        // These are plain assignments without null checks, so a missing view shows up only when
        // some code first uses the field.
        this.chipFirst = chipFirst;
        this.chipSecond = chipSecond;
        this.titleFirst = titleFirst;
        this.scrollContainer = scrollContainer;
        this.sortContainer = sortContainer;
        this.sortSpinner = sortSpinner;
        this.chipThird = chipThird;
        this.chipFourth = chipFourth;
        this.optionsContainer = optionsContainer;
        this.titleSecond = titleSecond;
        this.chipFifth = chipFifth;
        this.groupContainer = groupContainer;
        this.chipSixth = chipSixth;
        this.titleThird = titleThird;
        this.previewFrame = previewFrame;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        // Takes the argument after extraIcon, so swapping those two arguments in a subclass
        // silently binds the wrong icon.
        this.iconFifth = iconFifth;
        this.iconSixth = iconSixth;
        this.iconSeventh = iconSeventh;
        this.iconEighth = iconEighth;
        this.fontSeekBar = fontSeekBar;
        this.fontLabel = fontLabel;
        this.fontIcon = fontIcon;
    }


    /**
     * viewModel is public and non-final, so direct assignment bypasses whatever the subclass does
     * here.
     */
    public abstract void setViewModel(BindingAdapters viewModel);
}
