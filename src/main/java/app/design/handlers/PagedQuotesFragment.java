/*
 * Shows one author's quotes in a one-column grid. onViewCreated takes the activity-scoped
 * QuotesViewModel and SavedQuotesViewModel and builds the adapter on the quotes list and the
 * saved-quotes model. It then observes pagerViewModel.quotes through DataCallback, sets the
 * loading state and asks the view model for the author's quotes. The binding comes from
 * onCreateView, so onViewCreated depends on that having run first.
 */
package app.design.handlers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.valraro.makeyourbook.data.Quote;

import java.util.ArrayList;
import java.util.List;

import app.adapters.QuotesAdapter;
import app.base.BaseFragment;
import app.books.QuotesViewModel;
import app.callbacks.DataCallback;
import app.databinding.FragmentQuotesBinding;
import app.viewmodel.SavedQuotesViewModel;

/**
 * The quotes of one author (the "author_id" argument), shown 30 at a time (fragment_quotes).
 * DataCallback receives the author's quotes and starts the paginator; the quotes shown are kept in
 * the quotes field.
 */
public class PagedQuotesFragment extends BaseFragment {
    public FragmentQuotesBinding binding;
    public QuotesAdapter adapter;
    /**
     * Starts empty; this list object is the one handed to QuotesAdapter in onViewCreated.
     */
    public List<Quote> quotes = new ArrayList<>();
    public QuotesViewModel pagerViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentQuotesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to the activity, so every fragment of that activity gets the same QuotesViewModel
        // and the same quotes LiveData.
        pagerViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(QuotesViewModel.class);
        SavedQuotesViewModel savedQuotes = new ViewModelProvider(requireActivity(), viewModelFactory).get(SavedQuotesViewModel.class);
        adapter = new QuotesAdapter(quotes, savedQuotes);
        setupGridView(binding.quotesList, adapter, new GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false));
        // Bound to the view's lifecycle, so the callback stops when the view is destroyed and a
        // fresh one is registered when the view is recreated.
        pagerViewModel.quotes.observe(getViewLifecycleOwner(), new DataCallback(this));
        setLoadingState(1);
        // With no arguments bundle, null is passed as the author id.
        pagerViewModel.loadQuotes(getArguments() == null ? null : getArguments().getString("author_id"));
    }
}
