/*
 * Home screen. It binds the shared viewModel to its layout, loads an ad, and observes an
 * activity-scoped HomeViewModel whose data goes to DataCallback. A search menu item swaps in a
 * SearchFragment. onResume turns the home, search, refresh and progress flags on after the base
 * class resets them, and refresh and loadPage both reload through homeViewModel.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.activities.MainActivity;

import app.callbacks.DataCallback;
import app.databinding.HomeBaseBinding;
import app.fragments.SearchFragment;
import app.viewmodel.HomeViewModel;

public class HomeFragment extends BaseFragment {

    public static final int DEFAULT_TAB2 = 0;
    public HomeViewModel homeViewModel;
    public HomeBaseBinding binding;

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Runs first so that viewModel and viewModelFactory exist; its null return is ignored.
        super.onCreateView(inflater, container, savedInstanceState);
        binding = HomeBaseBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        loadAd(binding.adView);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Without this, onCreateOptionsMenu is not called and the search item never appears.
        setHasOptionsMenu(true);
        // The model is scoped to the activity, and the observer is registered before loadData so the
        // first result reaches DataCallback.
        homeViewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(HomeViewModel.class);
        homeViewModel.data.observe(getViewLifecycleOwner(), new DataCallback(HomeFragment.this));
        homeViewModel.loadData();

    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.toolbar_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Only the search item is handled, and the cast assumes the host is a MainActivity.
        // Returning false lets other items go on to other handlers.
        if (item.getItemId() == R.id.search) {
            final MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.replaceFragment(new SearchFragment(), null, true);
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        // The tab is set before super.onResume(), while isHomeScreen is set after it because
        // BaseFragment.onResume() sets it to false.
        viewModel.modeValue.set(0);
        super.onResume();
        viewModel.isHomeScreen.set(true);
        viewModel.showSearch.set(true);
        // setRefreshing(true) also sets refreshShown to true.
        setRefreshing(true);
        viewModel.progressShown.set(true);
    }

    @Override
    public void refresh() {
        homeViewModel.loadData();
        // The reload starts before the status is set from connectivity.
        super.refresh();
    }

    @Override
    public void loadPage() {
        // Unlike refresh, this sets no status.
        homeViewModel.loadData();
    }

}
