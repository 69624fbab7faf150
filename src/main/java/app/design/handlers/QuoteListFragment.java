/*
 * Shows the quotes entry of one author. onViewCreated reads the author id and calls initPager,
 * then takes the activity-scoped QuotesViewModel, observes its count through DataCallback and asks
 * it for the author's quote count. A click anywhere on the root view goes to MainClickListener.
 * The observer is registered before loadCount, so the count for this author reaches DataCallback.
 */
package app.design.handlers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import app.books.QuotesViewModel;
import app.callbacks.DataCallback;
import app.databinding.FragmentQuoteHomeBinding;
import app.handlers.MainClickListener;

/**
 * The quotes entry of an author (the "author_id" argument): DataCallback turns the author's quote
 * count into pages of 30; a click opens the author's quotes in PagedQuotesFragment.
 */
public class QuoteListFragment extends BaseFragment {
    public String authorId;
    public QuotesViewModel pagerViewModel;
    public FragmentQuoteHomeBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentQuoteHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // null when the fragment has no arguments; it is passed on to loadCount unchanged.
        authorId = getArguments() == null ? null : getArguments().getString("author_id");
        // Runs before pagerViewModel is assigned, so at this point that field is still null.
        initPager();
        pagerViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(QuotesViewModel.class);
        pagerViewModel.count.observe(getViewLifecycleOwner(), new DataCallback(this));
        pagerViewModel.loadCount(authorId);
        // The listener is set on the root view given to onViewCreated, so the whole entry is the
        // click target.
        view.setOnClickListener(new MainClickListener(this));
    }
}
