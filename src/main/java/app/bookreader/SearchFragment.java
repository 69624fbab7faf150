package app.bookreader;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.data.TextSearch;

import app.viewmodel.TextReaderViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapters.SearchAdapter;

import app.databinding.SearchFragmentBinding;

import app.handlers.BaseActivity;

import app.base.BaseFragment;

public class SearchFragment extends BaseFragment {

    public List<TextSearch> results = new ArrayList<>();
    public SearchFragmentBinding binding;
    public TextReaderViewModel readerViewModel;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        binding = SearchFragmentBinding.inflate(layoutInflater, viewGroup, false);
        binding.setViewModel(viewModel);

        readerViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(TextReaderViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        binding.searchInput.setHint(getString(R.string.story_search_title));
        setupSearchBar(binding.toolbar, binding.searchInput);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false);
        SearchAdapter searchAdapter = new SearchAdapter(results);
        setupRecyclerView(binding.resultsList, searchAdapter, gridLayoutManager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaving search restores the flags cleared in onResume and zeroes the result count.
        viewModel.resultCount.set(0);
        viewModel.showTopBar.set(true);
        viewModel.showBottomBar.set(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both flags stay false while search is showing.
        viewModel.showTopBar.set(false);
        viewModel.showBottomBar.set(false);
        showKeyboard(binding.searchInput);
    }

    @Override
    public void onItemClicked(int index) {
        // index is a position in results as last built by onSearchSubmitted.
        readerViewModel.selection.select(results.get(index));
        ((BaseActivity) requireActivity()).replaceFragment(new TextReaderFragment(), null, true);
    }

    @Override
    public void onSearchSubmitted(String query) {
        int indexOfSearch = 0;
        results.clear();
        // page counts from 0 and advances only after a page's last match, so it equals the page's
        // position in getPages().
        int page = 0;
        for (String pageText : readerViewModel.pages.getPages()) {
            // start each page from its beginning
            indexOfSearch = -query.length();
            // Each search resumes at the previous match's end, so matches never overlap: "aaaa"
            // searched for "aa" gives 0 and 2.
            while (true) {
                TextSearch result = new TextSearch();
                // index of search on this page
                indexOfSearch = pageText.indexOf(query, indexOfSearch + query.length());
                // no more matches on this page
                if (indexOfSearch == -1) {
                    page++;
                    break;
                }
                result.position = indexOfSearch;

                // starting index of text to preview in viewer
                // get 50 characters before the match
                int indexStart = indexOfSearch - 50;
                // avoid a negative start index
                indexStart = indexStart > 0 ? indexStart : 0;

                // end index of text to result
                // get 100 characters after the match
                int indexEnd = indexOfSearch + 100;
                // fixing index code to not throw error at exceeding page length
                indexEnd = indexEnd < pageText.length() ? indexEnd : pageText.length();

                // A match more than 50 characters in starts its preview 50 earlier (120 gives 70);
                // otherwise the preview starts at the page start (30 gives 0). It ends 100 past the
                // match start, capped at the page length.
                result.text = pageText.substring(indexStart, indexEnd);

                // Every occurrence of query in the preview is wrapped, not only the one at
                // position.
                result.text = result.text
                    .replace(query, "<font color='red'>" + query + "</font>");
                // append an ellipsis to the preview
                result.text = result.text + "...";
                result.page = page;
                result.query = query;

                results.add(result);
            }
        }
        // The count is published once, after all pages are scanned.
        viewModel.resultCount.set(results.size());
        binding.resultsList.getAdapter().notifyDataSetChanged();
    }
}
