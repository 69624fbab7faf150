/*
 * Declares the abstract binding for an item row that shows an AppInfo. inflate builds a subclass
 * instance from a layout. The constructor keeps only titleText as a field, and subclasses store
 * the AppInfo through setItem.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valraro.makeyourbook.R;

public abstract class ItemBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @androidx.annotation.Nullable
    public app.model.AppInfo mItem;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Inflates fragment_about with the default binding component.
     */
    public static ItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal returns the ViewDataBinding created for the layout, and the cast narrows
        // it. attachToRoot decides whether the inflated view is added to root.
        return (ItemBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.ImageView shareImg
        , android.widget.ImageView iconImg
        , android.widget.ImageView playImg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setItem(@androidx.annotation.Nullable app.model.AppInfo Item);

}
