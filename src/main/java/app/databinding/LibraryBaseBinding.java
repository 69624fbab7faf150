/*
 * Declares the library screen's ad view and list as final fields, plus a view model field that
 * subclasses set. The static inflate method builds a concrete binding from fragment_library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.valraro.makeyourbook.R;

import app.viewmodel.BookViewModel;

public abstract class LibraryBaseBinding extends ViewDataBinding {

    /**
     * Filled by the subclass's setViewModel and forwarded to the top menu on rebind.
     */
    public BookViewModel viewModel;

    public final AdView adView;

    public final RecyclerView recyclerView;

    /**
     * Inflates fragment_library with the default binding component and casts the result to this
     * type.
     */
    public static LibraryBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (LibraryBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_library, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hands the component, root view and observed-field count to the base class and keeps the two
     * views as passed.
     */
    public LibraryBaseBinding(Object bindingComponent, View view, int localFieldCount, AdView adView, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.adView = adView;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(BookViewModel viewModel);
}
