/*
 * Shows a one-column list of articles read from one Firebase Realtime Database location, with an
 * ad and paging driven by the shared base fragment. onViewCreated and refresh both empty the list
 * and then attach a one-time ArticlesListener, holding the view model's repository, to that
 * location. The view model's count and page are watched through callbacks that receive this
 * fragment. Further pages come from the view model's loadPage with the base pager, once
 * onScrolledToEnd finds pages left.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.data.Article;

import java.util.ArrayList;
import java.util.List;

import app.adapters.ArticlesAdapter;
import app.base.BaseFragment;
import app.callbacks.DataCallback;
import app.callbacks.ResultCallback;
import app.databinding.LibraryBaseBinding;
import app.repository.ArticlesListener;
import app.repository.ArticlesRepository;
import app.viewmodel.ArticlesViewModel;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class ArticlesFragment extends BaseFragment {
    public static final int INITIAL_PAGE = 0;
    public LibraryBaseBinding binding;
    /**
     * Backing list for the adapter; it is cleared in place here, and each clear is followed by
     * notifyDataSetChanged so the adapter shows no rows that are gone.
     */
    public List<Article> articles = new ArrayList<>();
    public ArticlesAdapter adapter;
    public ArticlesViewModel articlesViewModel;

    @Override
    public View onCreateView(LayoutInflater inf, ViewGroup container, Bundle bundle) {
        super.onCreateView(inf, container, bundle);
        binding = LibraryBaseBinding.inflate(inf, container, false);
        binding.setViewModel(viewModel);
        // Writes 5 into the shared section field; the e-book, text and pdf fragments write 1, 2
        // and 3 into the same field.
        viewModel.section.set(5);
        loadAd(binding.adView);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false);
        adapter = new ArticlesAdapter(articles, 4);
        setupRecyclerView(binding.recyclerView, adapter, layoutManager);
        initPager();
        // Scoped to this fragment, so each fragment instance gets its own ArticlesViewModel and repository.
        articlesViewModel = new ViewModelProvider(this, viewModelFactory).get(ArticlesViewModel.class);
        articlesViewModel.count.observe(getViewLifecycleOwner(), new DataCallback(this));
        articlesViewModel.page.observe(getViewLifecycleOwner(), new ResultCallback(this));
        // Runs the same clear and one-time read as refresh, then calls the base refresh directly
        // rather than this class's override.
        articles.clear();
        adapter.notifyDataSetChanged();
        ArticlesRepository repository = articlesViewModel.repository;
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference("articles/8992");
        // Whether this location is kept synced locally follows the app-wide App.keepSynced flag.
        reference.keepSynced(App.keepSynced);
        // A single-value listener fires once with the data at the location and is then removed, so
        // each refresh attaches a new one.
        reference.addListenerForSingleValueEvent(new ArticlesListener(repository));
        super.refresh();
    }

    @Override
    public void loadPage() {
        super.loadPage();
        articlesViewModel.loadPage(pager);
    }

    @Override
    public void onScrolledToEnd() {
        // Loads only when last_key is non-empty and pages remain: with current_page 2 and
        // last_page 3 it moves to page 3 and loads it, while at 3 of 3 it does nothing.
        if (!pager.last_key.isEmpty() && pager.current_page < pager.last_page) {
            pager.current_page++;
            setLoadingState(1);
            articlesViewModel.loadPage(pager);
        }
    }

    @Override
    public void refresh() {
        // Rows from the earlier read are removed before a new read starts, so they do not stay on
        // screen beside fresh results.
        articles.clear();
        adapter.notifyDataSetChanged();
        ArticlesRepository repository = articlesViewModel.repository;
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference("articles/8992");
        reference.keepSynced(App.keepSynced);
        reference.addListenerForSingleValueEvent(new ArticlesListener(repository));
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
