/*
 * Base for the app's fragments. onCreateView pulls the shared BookViewModel, factory and settings
 * from the host BaseActivity's component. The other methods write screen state into that
 * viewModel. Helpers wire RecyclerViews, the search toolbar and the keyboard to listener objects,
 * which call back into the no-op hooks that subclasses override. onResume resets the home and
 * search flags, so subclasses call super before setting their own.
 */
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

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.valraro.makeyourbook.data.MyPager;

import app.component.AppComponentImpl;
import app.component.ViewModelFactory;
import app.handlers.BaseActivity;
import app.handlers.MainClickListener;
import app.component.ActivityContextHolder;
import app.viewmodel.BindingAdapters;
import app.viewmodel.BookViewModel;
import viewmodel.EbookReaderSettings;
import app.utils.NetworkUtils;
import app.views.RecyclerItemClickListener;

public class BaseFragment extends Fragment {

    public static final int DEFAULT_TAB = 0;
    /**
     * Filled in onCreateView from the component's provider and null until then, so every method
     * that writes screen state depends on that call.
     */
    public BookViewModel viewModel;
    public MyPager pager;
    public BindingAdapters textReaderSettings;
    public EbookReaderSettings ebookReaderSettings;

    /**
     * Subclasses such as HomeFragment pass this to ViewModelProvider to build activity-scoped
     * models.
     */
    public ViewModelFactory viewModelFactory;
    public ActivityContextHolder prefs;

    /**
     * Returns null. Subclasses must call this first and then inflate their own view, since it
     * fills viewModel, prefs and the text and e-book reader settings they use.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Assumes the host is a BaseActivity whose component is an AppComponentImpl; any other
        // host makes these casts throw ClassCastException.
        AppComponentImpl component = (AppComponentImpl) ((BaseActivity) getActivity()).component;
        viewModelFactory = component.viewModelFactoryProvider.get();
        prefs = new ActivityContextHolder((Activity) component.context);
        viewModel = component.bookViewModelProvider.get();
        textReaderSettings = new BindingAdapters();
        ebookReaderSettings = new EbookReaderSettings();
        // The activity's view may be null; only when it is set does it get a MainClickListener
        // bound to this fragment.
        if (((BaseActivity) getActivity()).view != null) {
            ((BaseActivity) getActivity()).view.setOnClickListener(new MainClickListener(this));
        }
        // Subclasses return their own inflated root instead of this null.
        return null;
    }

    @Override
    public void onDestroyView() {
        // Status 3 is written to the shared viewModel before the parent tears the view down.
        setLoadingState(3);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subclasses that need isHomeScreen true must set it after calling this.
        viewModel.isHomeScreen.set(false);
        // The app bar shows the screen's title; the home screen shows its search label instead.
        viewModel.showSearch.set(false);
    }

    /**
     * The menu flag is cleared first. With an empty back stack the activity is finished, and
     * popBackStack is still called after that. Any exception, such as from a null activity once
     * detached, is printed and swallowed.
     */
    public void popBackStack() {
        BaseActivity activity = (BaseActivity) getActivity();
        try {
            activity.viewModel.showMenu.set(false);
            if (activity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
                activity.finish();
            }
            activity.getSupportFragmentManager().popBackStack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadAd(AdView adView) {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adView.loadAd(adRequestBuilder.build());
    }

    public void setupGridView(final RecyclerView grid,
                              final RecyclerView.Adapter adapter,
                              final GridLayoutManager gridLayoutManager) {
        grid.setHasFixedSize(true);
        grid.setLayoutManager(gridLayoutManager);
        grid.setAdapter(adapter);
    }

    /**
     * Unlike setupGridView, this also attaches a RecyclerItemClickListener and a ScrollListener, so
     * the fragment gets onItemClicked and onScrolledToEnd.
     */
    public void setupRecyclerView(final RecyclerView grid,
                                  final RecyclerView.Adapter adapter,
                                  final GridLayoutManager gridLayoutManager) {
        grid.setHasFixedSize(true);
        grid.setLayoutManager(gridLayoutManager);
        grid.setAdapter(adapter);
        RecyclerItemClickListener itemClickListener = new RecyclerItemClickListener(getActivity(), grid, new FragmentCallback(BaseFragment.this));
        grid.addOnItemTouchListener(itemClickListener);
        grid.addOnScrollListener(new ScrollListener(BaseFragment.this));
    }

    public void setupSearchBar(final Toolbar mMainToolbar, final EditText mSearchInput) {
        AppCompatActivity fragmentActivity = (AppCompatActivity) getActivity();
        // The toolbar is only installed when getActivity() returns an activity; the listeners are attached
        // either way.
        if (fragmentActivity != null) {
            fragmentActivity.setSupportActionBar(mMainToolbar);
        }
        mMainToolbar.setNavigationOnClickListener(new ClearSearchListener(BaseFragment.this, mSearchInput));
        mSearchInput.setOnTouchListener(new EditTouchListener(mSearchInput));
        mSearchInput.setOnEditorActionListener(new SearchActionListener(BaseFragment.this, mSearchInput));
    }

    /**
     * Replaces any earlier pager, so paging starts again at page 1 with 30 items per page.
     */
    public void initPager() {
        pager = new MyPager();
        pager.last_key = "";
        pager.current_page = 1;
        pager.page_size = 30;
    }

    /**
     * Called by SearchActionListener, only with a trimmed keyword longer than three characters.
     */
    public void onSearchSubmitted(final String keyword) {
    }

    /**
     * Called by ScrollListener once per item count when the list reaches its bottom.
     */
    public void onScrolledToEnd() {
    }

    public void setLoadingState(final int state) {
        viewModel.status.set(state);
    }

    public void onItemClicked(final int position) {
    }

    /**
     * Status becomes 2 when NetworkUtils reports no connection and 1 otherwise.
     */
    public void refresh() {
        setLoadingState(!NetworkUtils.isConnected(getActivity()) ? 2 : 1);
    }

    public void loadPage() {
        // Same status rule as refresh; HomeFragment overrides this without calling super, so no
        // status is set there.
        setLoadingState(!NetworkUtils.isConnected(getActivity()) ? 2 : 1);
    }

    /**
     * If the field already has text, the window's soft input mode keeps the keyboard hidden. If it
     * is empty, the field takes focus and the keyboard is requested implicitly, which the system
     * may ignore.
     */
    public void showKeyboard(final EditText input) {
        if (input.length() > 0) {
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        } else {
            input.requestFocus();
            InputMethodManager imm = (InputMethodManager)
                    getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void setProgressVisible(final boolean visible) {
        viewModel.progressShown.set(visible);
    }

    /**
     * refreshShown becomes true on every call, whatever the argument; only refreshing follows it.
     */
    public void setRefreshing(final boolean refreshing) {
        viewModel.refreshShown.set(true);
        viewModel.refreshing.set(refreshing);
    }

}
