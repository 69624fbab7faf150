/*
 * Declares the home screen's ad view, two lists and carousel as final fields, plus a public view
 * model field that subclasses fill in through setViewModel. The static inflate method builds a
 * concrete binding from fragment_home and returns it as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.jama.carouselview.CarouselView;
import com.valraro.makeyourbook.R;

import app.viewmodel.BookViewModel;

public abstract class HomeBaseBinding extends ViewDataBinding {

    public static final int NO_ID;

    /**
     * Set by the subclass's setViewModel; the subclass reads it on each rebind and on taps.
     */
    public BookViewModel viewModel;

    public final AdView adView;

    public final RecyclerView firstRecyclerView;

    public final RecyclerView secondRecyclerView;

    public final CarouselView carouselView;

    static {
        NO_ID = 0;
    }

    /**
     * Inflates fragment_home with the default binding component.
     */
    public static HomeBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (HomeBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the binding component, root view and observed-field count up, then keeps the four
     * views exactly as the subclass cast them.
     */
    public HomeBaseBinding(Object bindingComponent, View view, int localFieldCount, AdView adView, RecyclerView firstRecyclerView, RecyclerView secondRecyclerView, CarouselView carouselView) {
        super(bindingComponent, view, localFieldCount);
        this.adView = adView;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.carouselView = carouselView;
    }

    /**
     * Subclasses store the model, flag it dirty and schedule a rebind.
     */
    public abstract void setViewModel(BookViewModel viewModel);
}
