/*
 * Shows authors in a three-column grid and pages through them with a pager. onViewCreated builds
 * the adapter, sets up the pager and gets the activity-scoped view model. It then observes count
 * and page, empties the grid and starts a one-time read of the "authors" database reference, which
 * is handed to an AuthorsListener with the repository. refresh repeats that read. onScrolledToEnd
 * advances the pager and asks the view model for the next page.
 */
package app.author;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.data.Author;

import app.repository.AuthorsListener;
import app.repository.AuthorsRepository;

import java.util.ArrayList;
import java.util.List;

import app.databinding.LibraryBaseBinding;

import app.base.BaseFragment;

import app.callbacks.DataCallback;

import app.callbacks.ResultCallback;

import app.viewmodel.AuthorsViewModel;

import app.adapters.AuthorsAdapter;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class AuthorsFragment extends BaseFragment {

    public static final int INITIAL_PAGE = 0;

    /** Holds the authors list and pages through it. */
    public AuthorsViewModel authorsViewModel;

    public LibraryBaseBinding binding;

    /** Authors shown in the grid; filled in place so the adapter sees the changes. */
    public List<Author> authors = new ArrayList<>();

    public AuthorsAdapter adapter;


    public AuthorsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = LibraryBaseBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        viewModel.section.set(4);
        loadAd(binding.adView);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        int spanCount = 3;
        GridLayoutManager manager = new GridLayoutManager(getContext(), spanCount,
                GridLayoutManager.VERTICAL, false);
        adapter = new AuthorsAdapter(authors, spanCount);
        setupRecyclerView(binding.recyclerView, adapter, manager);
        initPager();
        // Scoping to the activity keeps the same AuthorsViewModel, and its pager state, across
        // view recreation and for other fragments of that activity.
        authorsViewModel = new ViewModelProvider(getActivity(), viewModelFactory)
                .get(AuthorsViewModel.class);

        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed.
        authorsViewModel.count.observe(getViewLifecycleOwner(), new ResultCallback(this));
        authorsViewModel.page.observe(getViewLifecycleOwner(), new DataCallback(this));

        // These are the same steps as refresh: empty the grid, refresh it, and attach an
        // AuthorsListener to the "authors" reference using the App.keepSynced setting.
        authors.clear();
        adapter.notifyDataSetChanged();
        AuthorsRepository repository = authorsViewModel.repository;
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference("authors");
        reference.keepSynced(App.keepSynced);
        reference.addListenerForSingleValueEvent(new AuthorsListener(repository));
        // This calls the superclass directly, so the steps in this class's refresh are not
        // repeated.
        super.refresh();

    }

    /** Requests the next page of authors while there is one. */
    @Override
    public void onScrolledToEnd() {
        // An empty last_key means there is nothing further to request.
        if (pager.last_key.isEmpty()) return;
        boolean flag = false;
        // The page only advances below last_page. With current 2 and last 3, it moves to 3 and
        // loads; at 3 it does nothing.
        if (pager.current_page < pager.last_page) {
            pager.current_page++;
            flag = true;
        }
        if(flag){
            setLoadingState(1);
            authorsViewModel.loadAuthors(pager);
        }
    }

    @Override
    public void refresh() {
        authors.clear();
        adapter.notifyDataSetChanged();
        AuthorsRepository repository = authorsViewModel.repository;
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference("authors");
        // App.keepSynced is applied again on each refresh, so a change to it takes effect at the
        // next refresh.
        reference.keepSynced(App.keepSynced);
        // A single-value listener delivers the data once and is then removed, so each refresh
        // causes one read.
        reference.addListenerForSingleValueEvent(new AuthorsListener(repository));
        super.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        setProgressVisible(true);
        setRefreshing(true);
    }

    @Override
    public void loadPage() {
        // The base loadPage runs before the authors request.
        super.loadPage();
        authorsViewModel.loadAuthors(pager);
    }


}
