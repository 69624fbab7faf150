/*
 * Abstract binding for the search screen layout, holding its toolbar, search input, results list
 * and status text, plus the bound BookViewModel that subclasses set through setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valraro.makeyourbook.R;

import app.viewmodel.BookViewModel;

public abstract class SearchFragmentBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final EditText searchInput;
    public final RecyclerView resultsList;
    public final TextView searchStatus;
    public BookViewModel viewModel;

    /**
     * Parameters are stored under other names: appBar becomes toolbar, search becomes searchInput
     * and searchRecycler becomes resultsList.
     */
    public SearchFragmentBinding(Object _bindingComponent, View _root, int localFieldCount, Toolbar appBar, EditText search, RecyclerView searchRecycler, TextView searchStatus) {
        super(_bindingComponent, _root, localFieldCount);
        this.toolbar = appBar;
        this.searchInput = search;
        this.resultsList = searchRecycler;
        this.searchStatus = searchStatus;
    }
    public abstract void setViewModel(BookViewModel viewModel);

    /**
     * Inflates fragment_search with the default binding component and casts the result, so that
     * layout's generated binding must extend this class. With attachToRoot true the inflated view
     * is added to root.
     */
    public static SearchFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (SearchFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
