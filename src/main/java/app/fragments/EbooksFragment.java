/*
 * Shows the "e-books" category as a one-column list with an ad, through a BookCategoryViewModel of
 * its own that is given its category before it first reloads. onViewCreated and refresh both clear
 * the shown books, ask the view model to reload, and then call the base refresh. The view model's
 * count and books feed callbacks that receive this fragment. More pages come through the base
 * pager when onScrolledToEnd finds pages left.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.valraro.makeyourbook.data.Book;

import app.adapters.BookListAdapter;
import app.base.BaseFragment;
import app.callbacks.DataCallback;
import app.callbacks.ResultCallback;
import app.databinding.LibraryBaseBinding;
import app.viewmodels.BookCategoryViewModel;

import java.util.ArrayList;
import java.util.List;

public class EbooksFragment extends BaseFragment {
    public static final int INITIAL_PAGE = 0;
    public LibraryBaseBinding binding;
    public BookCategoryViewModel categoryViewModel;
    /**
     * Backing list for the adapter; it is cleared in place, always followed by
     * notifyDataSetChanged.
     */
    public List<Book> books = new ArrayList<>();
    public BookListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inf, ViewGroup container, Bundle bundle) {
        super.onCreateView(inf, container, bundle);
        binding = LibraryBaseBinding.inflate(inf, container, false);
        binding.setViewModel(viewModel);
        // Section 1 here; the text, pdf and articles fragments write 2, 3 and 5.
        viewModel.section.set(1);
        loadAd(binding.adView);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false);
        adapter = new BookListAdapter(books, 4);
        setupRecyclerView(binding.recyclerView, adapter, layoutManager);
        initPager();
        // Scoped to this fragment, so this BookCategoryViewModel is separate from those the pdf and text
        // fragments create.
        categoryViewModel = new ViewModelProvider(this, viewModelFactory).get(BookCategoryViewModel.class);
        // Assigned before the first reload and before any loadPage call; with the section number,
        // this is the line that sets this screen apart from the pdf and text fragments.
        categoryViewModel.category = "e-books";
        // Results and books are observed with the view's lifecycle, so a recreated view adds no second observer.
        categoryViewModel.count.observe(getViewLifecycleOwner(), new ResultCallback(this));
        categoryViewModel.books.observe(getViewLifecycleOwner(), new DataCallback(this));
        books.clear();
        adapter.notifyDataSetChanged();
        // Same clear-and-reload as refresh, then the base refresh is called directly rather than
        // this class's override.
        categoryViewModel.reload();
        super.refresh();
    }

    @Override
    public void loadPage() {
        super.loadPage();
        categoryViewModel.loadPage(pager);
    }

    @Override
    public void onScrolledToEnd() {
        // Needs a non-empty last_key and a page left: current_page 0 with last_page 2 becomes 1
        // and loads, and at 2 of 2 nothing happens.
        if (!pager.last_key.isEmpty() && pager.current_page < pager.last_page) {
            pager.current_page++;
            setLoadingState(1);
            categoryViewModel.loadPage(pager);
        }
    }

    @Override
    public void refresh() {
        // Shown books are cleared before the reload, so results from the earlier load do not stay
        // in the list.
        books.clear();
        adapter.notifyDataSetChanged();
        categoryViewModel.reload();
        super.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume shows the progress indicator and the refreshing state again.
        setProgressVisible(true);
        setRefreshing(true);
    }
}
