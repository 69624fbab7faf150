/*
 * Holds three check box views from a bound layout as final fields, so subclasses and callers can
 * reach them directly instead of looking them up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxesBaseBinding extends ViewDataBinding {

    public static final int NO_ID;

    public final CheckBox firstCheckBox;

    public final CheckBox secondCheckBox;

    public final CheckBox thirdCheckBox;

    static {
        NO_ID = 0;
    }

    /**
     * Passes the binding component, root view and observed-field count to the base class, then
     * keeps the three check boxes exactly as given.
     */
    public CheckBoxesBaseBinding(Object bindingComponent, View view, int localFieldCount, CheckBox firstCheckBox, CheckBox secondCheckBox, CheckBox thirdCheckBox) {
        super(bindingComponent, view, localFieldCount);
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
    }
}
