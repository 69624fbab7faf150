/*
 * Shows favourite books in a two-column grid, fed by a FavoritesViewModel held in the activity's
 * scope so it lasts beyond this fragment's view. While shown, onResume hides the bottom bar and
 * writes the favourites title into MainActivity's app bar; onDestroyView turns the bar back on and
 * puts the app name back. Unlike the library fragments it sets up no pager, ad or section, and it
 * turns refreshing off. Books reach it only through the callback that receives this fragment.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.activities.MainActivity;
import com.valraro.makeyourbook.data.Book;

import app.adapters.BooksAdapter;
import app.base.BaseFragment;
import app.callbacks.DataCallback;
import app.databinding.RecyclerListBinding;
import app.viewmodel.FavoritesViewModel;

import java.util.ArrayList;
import java.util.List;

public class FavoriteBooksFragment extends BaseFragment {
    public static final int INITIAL_PAGE = 0;
    public RecyclerListBinding binding;
    public List<Book> books = new ArrayList<>();
    public BooksAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inf, ViewGroup container, Bundle bundle) {
        super.onCreateView(inf, container, bundle);
        // The layout is named explicitly, and its generated binding has to be a
        // RecyclerListBinding for this assignment to succeed.
        binding = DataBindingUtil.inflate(inf, R.layout.fragment_fav_books, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.showBottomBar.set(Boolean.FALSE);
        String title = getString(R.string.books_fav);
        ((MainActivity) getActivity()).binding.appBarBinding.title.setText(title);
        // Refreshing is switched off on each resume, since this screen starts no load of its own.
        setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        // Leaving the favourites gives back the footer and the app's title that onResume replaced.
        super.onDestroyView();
        viewModel.showBottomBar.set(true);
        ((MainActivity) getActivity()).binding.appBarBinding.title.setText(R.string.app_name);
    }

    @Override
    public void onViewCreated(View view, Bundle b) {
        // Owned by the activity rather than this fragment, so the FavoritesViewModel is shared beyond this
        // fragment.
        FavoritesViewModel favoritesViewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(FavoritesViewModel.class);
        favoritesViewModel.books.observe(getViewLifecycleOwner(), new DataCallback(this));
        // Two columns, unlike the single-column library lists.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        adapter = new BooksAdapter(books);
        RecyclerView recyclerView = binding.recyclerView;
        // Fixed size lets RecyclerView skip a full layout pass when the adapter's items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
