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
import app.viewmodels.Logger2;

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
        // Inflated from fragment_fav_books, which must provide the recyclerView used in
        // onViewCreated.
        binding = DataBindingUtil.inflate(inf, R.layout.fragment_fav_books, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void S() {
        super.S();
        viewModel.showActions.set(Boolean.FALSE);
        String title = z(R.string.books_fav);
        ((MainActivity) h()).binding.toolbar.title.setText(title);
        setRefreshing(false);
    }

    @Override
    public void onViewCreated(View view, Bundle b) {
        // Obtained with h() as owner rather than this fragment, so Logger2 is shared beyond this
        // fragment. The local name shadows the inherited viewModel here.
        Logger2 viewModel = new ViewModelProvider(h(), viewModelFactory).get(Logger2.class);
        viewModel.books.observe(B(), new DataCallback(this));
        GridLayoutManager layoutManager = new GridLayoutManager(m(), 2, GridLayoutManager.VERTICAL, false);
        adapter = new BooksAdapter(books);
        RecyclerView recyclerView = binding.recyclerView;
        // Tells RecyclerView that adapter changes never resize the list itself, so it can skip
        // layout passes for them.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
