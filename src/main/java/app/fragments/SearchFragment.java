/*
 * Searches books from a text field and shows matches in a two-column grid. Submitting a query
 * clears the grid, sets the loading state, and attaches a one-time SearchListener carrying the
 * view model's repository and the query to the books_search location. The view model's result is
 * watched through a callback that receives this fragment. Changes to the bars made while the
 * screen is shown are undone when its view goes.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.data.Book;

import app.adapters.BooksAdapter;
import app.base.BaseFragment;
import app.callbacks.ResultCallback;
import app.databinding.SearchFragmentBinding;
import app.repository.SearchListener;
import app.repository.SearchRepository;
import app.viewmodels.SearchViewModel;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseFragment {
    public static final int INITIAL_PAGE = 0;
    public SearchFragmentBinding binding;
    /**
     * Backing list for the adapter; each submit clears it in place and notifies the adapter.
     */
    public List<Book> books = new ArrayList<>();
    public BooksAdapter adapter;
    public SearchViewModel searchViewModel;

    @Override
    public View onCreateView(LayoutInflater inf, ViewGroup container, Bundle bundle) {
        super.onCreateView(inf, container, bundle);
        binding = SearchFragmentBinding.inflate(inf, container, false);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View root, Bundle b) {
        binding.searchInput.setHint(getString(R.string.search_title));
        // The toolbar and input are handed to the base fragment, which leads to onSearchSubmitted
        // being called with the query.
        setupSearchBar(binding.toolbar, binding.searchInput);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        adapter = new BooksAdapter(books);
        setupGridView(binding.resultsList, adapter, layoutManager);
        // Scoped to this fragment, so each search screen has its own SearchViewModel.
        searchViewModel = new ViewModelProvider(this, viewModelFactory).get(SearchViewModel.class);
        // Observed with the view's lifecycle, so a recreated view adds no second observer.
        searchViewModel.result.observe(getViewLifecycleOwner(), new ResultCallback(this));
    }

    @Override
    public void onSearchSubmitted(String query) {
        // Loading state is set and old results cleared before the read starts, so results of an
        // earlier query do not remain.
        setLoadingState(1);
        books.clear();
        adapter.notifyDataSetChanged();
        SearchRepository repository = searchViewModel.repository;
        try {
            DatabaseReference reference = FirebaseDatabase.getInstance().getReference("books_search");
            // Mirrors the app-wide App.keepSynced flag onto this location either way.
            if (App.keepSynced) {
                reference.keepSynced(true);
            } else {
                reference.keepSynced(false);
            }
            // No database query is built from the text, so the whole location is read once and the
            // query goes to the listener along with the data.
            reference.addListenerForSingleValueEvent(new SearchListener(repository, query));
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
            Context context = App.appContext;
            setLoadingState(2);
        }
    }

    @Override
    public void onDestroyView() {
        // Reverses onResume: resets resultCount to -1 and shows both bars again.
        super.onDestroyView();
        viewModel.resultCount.set(-1);
        viewModel.showTopBar.set(true);
        viewModel.showBottomBar.set(true);
    }

    @Override
    public void onResume() {
        // Raises the keyboard for the input and hides both bars; onDestroyView restores them.
        super.onResume();
        showKeyboard(binding.searchInput);
        viewModel.showTopBar.set(false);
        viewModel.showBottomBar.set(false);
    }
}
