/*
 * Shows a book's details screen. It inflates the layout and loads an ad, then gets the
 * activity-scoped BookDetailsViewModel, observes the book and its favorite flag, and wires two
 * click listeners. A download receiver shows a toast only for ids held in downloadIds. It is
 * unregistered when the view is destroyed if the book's type is 12. The top and bottom bars are
 * hidden on every resume.
 */
package app.ui.fragments;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.R;

import app.viewmodels.BookDetailsViewModel;

import java.util.HashMap;

import app.handlers.ActionClickListener;
import app.handlers.MainClickListener;

import app.databinding.FragmentAboutBookBinding;

import app.base.BaseFragment;

import app.callbacks.DataCallback;
import app.callbacks.ResultCallback;

public class AboutBookFragment extends BaseFragment {

    public FragmentAboutBookBinding binding;
    public BookDetailsViewModel detailsViewModel;

    /**
     * Keys are the download ids the receiver matches against. An entry is removed once its toast
     * is shown.
     */
    public HashMap<Long, String> downloadIds = new HashMap<>();


    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra yields -1, which is ignored unless -1 was stored as a
            // key.
            long id = intent.getLongExtra(
                    DownloadManager.EXTRA_DOWNLOAD_ID, -1L);

            // Only downloads started from this screen are reported
            if (downloadIds.containsKey(id)) {
                // Removing the id means a repeated broadcast for the same download shows no second
                // toast.
                downloadIds.remove(id);
                App.showToast(getString(R.string.download_done));
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about_book,
                container, false, null);
        // This uses the base class's viewModel. detailsViewModel is still null here, as it is only
        // assigned in onViewCreated.
        binding.setPresenter(viewModel);
        loadAd(binding.adView);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The provider returns the same BookDetailsViewModel instance to every caller using this owner and
        // factory.
        detailsViewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(BookDetailsViewModel.class);
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed,
        // and each callback gets this fragment.
        detailsViewModel.book.observe(getViewLifecycleOwner(), new ResultCallback(this));
        detailsViewModel.isFavorite.observe(getViewLifecycleOwner(), new DataCallback(this));
        binding.fourthImage.setOnClickListener(new ActionClickListener(this));
        binding.actionButton.setOnClickListener(new MainClickListener(this));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The download receiver is only in use for items of type 12
        if(detailsViewModel.book.getValue().type == 12L){
            getActivity().unregisterReceiver(downloadReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hiding both bars on each resume restores this screen's layout after returning from a
        // screen that shows them.
        viewModel.showTopBar.set(false);
        viewModel.showBottomBar.set(false);
    }

    public static final int initialState = 0;
}
