/*
 * Sets up the shell's bindings and listeners and ties the SwipeRefreshLayout to three fields of
 * the shared model. Only then does it start sign-in, whose success puts a HomeFragment into the
 * container.
 */
package com.valraro.makeyourbook.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.auth.FirebaseUser;
import com.valraro.makeyourbook.R;

import app.base.BaseFragment;
import app.base.HomeFragment;
import app.databinding.HomeScreenBinding;
import app.handlers.ActionClickListener;
import app.handlers.BaseActivity;
import app.handlers.MainClickListener;

/**
 * The launcher: the main shell (app bar, home menu, container, footer, retry view) bound to the
 * shared model. It signs in first; once signed in it shows the home screen.
 */
public class MainActivity extends BaseActivity {
    public HomeScreenBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setViewModel(viewModel);
        // The retry view signs in again until signed in; the fragments then take it over.
        view = binding.retryBinding.getRoot();
        view.setOnClickListener(new ActionClickListener(this));
        binding.appBarBinding.searchLabel.setOnClickListener(new MainClickListener(this));
        // A pull refreshes the screen in the container. The shared model says whether a pull is
        // offered (refreshShown) and whether the indicator shows (refreshing, while a load runs).
        final SwipeRefreshLayout swipeRefresh = findViewById(R.id.swipe_refresh);
        // With an empty container, or a fragment that is not a BaseFragment, the pull triggers no
        // reload here.
        swipeRefresh.setOnRefreshListener(() -> {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragment instanceof BaseFragment) {
                // The pager starts again at page 1, so the reload does not start after the last key.
                ((BaseFragment) fragment).initPager();
                ((BaseFragment) fragment).refresh();
            }
        });
        Observable.OnPropertyChangedCallback followModel = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Null counts as false in both tests, so an unset field disables the pull and
                // hides the indicator.
                swipeRefresh.setEnabled(Boolean.TRUE.equals(viewModel.refreshShown.get()));
                // The indicator needs both conditions: refreshing true with status 2, say, leaves
                // it hidden.
                swipeRefresh.setRefreshing(Boolean.TRUE.equals(viewModel.refreshing.get())
                        && Integer.valueOf(1).equals(viewModel.status.get()));
            }
        };
        // One callback on all three fields recomputes both settings, whichever field changed.
        viewModel.refreshShown.addOnPropertyChangedCallback(followModel);
        viewModel.refreshing.addOnPropertyChangedCallback(followModel);
        viewModel.status.addOnPropertyChangedCallback(followModel);
        // Callbacks fire only on later changes, so this call applies the model's current values at
        // once; the sender and id passed are ignored.
        followModel.onPropertyChanged(null, 0);
        signIn();
    }

    @Override
    public void onUserSignedIn(FirebaseUser firebaseUser) {
        replaceFragment(new HomeFragment(), null, false);
    }
}
