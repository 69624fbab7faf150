package app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.valraro.makeyourbook.data.MyPager;

import app.component.AppComponent;
import app.component.ViewModelFactory;
import app.handlers.HomeActivity;
import app.handlers.MainClickListener;
import app.helpers.ActivityContextHolder;
import app.ui.BindingAdapters;
import app.ui.BookViewModel;
import app.ui.LoadingState;
import app.utils.NetworkUtils;
import app.views.SearchView;

public class BaseFragment extends Fragment {

    public static final int DEFAULT_TAB = 0;
    public BookViewModel viewModel;
    public MyPager pager;
    public BindingAdapters gridState;
    public LoadingState loadingState;

    public ViewModelFactory viewModelFactory;
    public ActivityContextHolder helper;

    /**
     * Returns null. Subclasses must call this first and then inflate their own view, since it
     * fills viewModel, helper and the grid and loading state they use.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        AppComponent component = (AppComponent) ((HomeActivity) h()).dialogs;
        viewModelFactory = component.viewModelFactoryProvider.get();
        helper = new ActivityContextHolder((Activity) component.context);
        viewModel = component.bookViewModelProvider.get();
        gridState = new BindingAdapters();
        loadingState = new LoadingState();
        if (((HomeActivity) h()).rootView != null) {
            ((HomeActivity) h()).rootView.setOnClickListener(new MainClickListener(this));
        }
        return null;
    }

    @Override
    public void M() {
        setLoadingState(3);
        super.M();
    }

    @Override
    public void S() {
        super.S();
        // Subclasses that need homeShown true must set it after calling this.
        viewModel.homeShown.e(false);
    }

    public void popBackStack() {
        HomeActivity activity = (HomeActivity) h();
        try {
            activity.viewState.active.e(false);
            // The count is checked before popping: with no entries left the activity finishes. Any
            // exception is printed and swallowed.
            if (activity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
                activity.finish();
            }
            activity.getSupportFragmentManager().popBackStack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadAd(AdView adView) {
        q3.e_2.a_2 adRequestBuilder = new q3.e_2.a_2();
        adView.a(new q3.e_2(adRequestBuilder));
    }

    public void setupGridView(final RecyclerView grid,
                              final RecyclerView.Adapter adapter,
                              final GridLayoutManager gridLayoutManager) {
        grid.setHasFixedSize(true);
        grid.setLayoutManager(gridLayoutManager);
        grid.setAdapter(adapter);
    }

    /**
     * Unlike setupGridView, this also attaches a SearchView and a ScrollListener, so the fragment
     * gets onSearchSubmitted and onScrolledToEnd.
     */
    public void setupRecyclerView(final RecyclerView grid,
                                  final RecyclerView.Adapter adapter,
                                  final GridLayoutManager gridLayoutManager) {
        grid.setHasFixedSize(true);
        grid.setLayoutManager(gridLayoutManager);
        grid.setAdapter(adapter);
        SearchView searchView = new SearchView(h(), grid, new FragmentCallback(BaseFragment.this));
        grid.w.add(searchView);
        grid.h(new ScrollListener(BaseFragment.this));
    }

    public void setupSearchBar(final Toolbar mMainToolbar, final EditText mSearchInput) {
        d.f_2 fragmentActivity = (d.f_2) h();
        // The toolbar is only installed when h() returns an activity; the listeners are attached
        // either way.
        if (fragmentActivity != null) {
            fragmentActivity.q().x(mMainToolbar);
        }
        mMainToolbar.setNavigationOnClickListener(new ClearSearchListener(BaseFragment.this, mSearchInput));
        mSearchInput.setOnTouchListener(new EditTouchListener(mSearchInput));
        mSearchInput.setOnEditorActionListener(new SearchActionListener(BaseFragment.this, mSearchInput));
    }

    /**
     * Starts paging at page 1 with 30 items per page and an empty last_key.
     */
    public void initPager() {
        pager = new MyPager();
        pager.last_key = "";
        pager.current_page = 1;
        pager.page_size = 30;
    }

    /**
     * No-op hooks for subclasses to override.
     */
    public void onSearchSubmitted(final String keyword) {
    }

    public void onScrolledToEnd() {
    }

    public void setLoadingState(final int state) {
        viewModel.loadingStatus.e(state);
    }

    public void onStateChanged(final int state) {
    }

    public void refresh() {
        // The state is 2 when there is no network and 1 otherwise.
        setLoadingState(!NetworkUtils.isConnected(h()) ? 2 : 1);
    }

    public void retry() {
        setLoadingState(!NetworkUtils.isConnected(h()) ? 2 : 1);
    }

    public void showKeyboard(final EditText input) {
        // Text already present keeps the keyboard hidden; an empty input gets focus and the
        // keyboard.
        if (input.length() > 0) {
            h().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        } else {
            input.requestFocus();
            InputMethodManager imm = (InputMethodManager)
                    h().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void setProgressVisible(final boolean visible) {
        viewModel.progressShown.e(visible);
    }

    public void setRefreshing(final boolean refreshing) {
        // refreshShown is always set to true; only refreshing follows the argument.
        viewModel.refreshShown.e(true);
        viewModel.refreshing.e(refreshing);
    }

}
