/*
 * Lists the saved quotes of one book. onCreateView builds a Book from the string "book" argument,
 * and pops the back stack when it is missing. onViewCreated gets the activity-scoped
 * SavedQuotesViewModel, observes its result and shows the quotes through QuotesAdapter in a
 * one-column vertical grid. On resume the top bar is shown and the bottom bar is hidden.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.data.Book;
import com.valraro.makeyourbook.data.Quote;

import app.viewmodel.SavedQuotesViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapters.QuotesAdapter;

import app.databinding.SavedQuotesBaseBinding;

import app.base.BaseFragment;

import app.callbacks.ResultCallback;

public class UserQuotesFragment extends BaseFragment {
    public SavedQuotesBaseBinding binding;
    public QuotesAdapter adapter;
    public Book book;
    public SavedQuotesViewModel quotesViewModel;
    /**
     * This list is given to the adapter, together with the view model, in onViewCreated.
     */
    public List<Quote> quotes = new ArrayList<>();


    public UserQuotesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_user_quotes,
                container, false, null);
        // Without a book argument there is nothing to show
        if (getArguments() != null && getArguments().containsKey("book")) {
            // The argument string is turned into a Book, and init() is called on it before it is
            // stored.
            book = (Book) new Book(getArguments().getString("book")).init();
        } else {
            // The binding root is still returned below even when the fragment leaves, as
            // onCreateView must return a view.
            popBackStack();
        }
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        quotesViewModel = new ViewModelProvider(getActivity(),
                viewModelFactory)
                .get(SavedQuotesViewModel.class);

        // The observer follows the view lifecycle, so results arrive only while the view exists.
        quotesViewModel.result.observe(getViewLifecycleOwner(), new ResultCallback(this));


        // A span count of 1 with vertical orientation lays the quotes out as a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),
                1, GridLayoutManager.VERTICAL, false);

        adapter = new QuotesAdapter(quotes, quotesViewModel);
        setupGridView(binding.savedQuotesRecycler, adapter, layoutManager);
    }

    @Override
    public void onResume() {
        // The bar flags are set before the base onResume runs.
        viewModel.showTopBar.set(true);
        viewModel.showBottomBar.set(false);
        super.onResume();
    }


}
