package com.valraro.makeyourbook.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.google.firebase.auth.FirebaseUser;
import com.valraro.makeyourbook.R;

import app.base.HomeFragment;
import app.component.AppComponent;
import app.component.AppComponentImpl;
import app.databinding.HomeScreenBinding;
import app.handlers.ActionClickListener;
import app.handlers.HomeActivity;
import app.handlers.MainClickListener;

/**
 * The launcher: the main shell (app bar, home menu, container, footer, retry view) bound to the
 * shared model. It signs in first; once signed in it shows the home screen.
 */
public class MainActivity extends HomeActivity {
    public HomeScreenBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppComponent component = AppComponentImpl.factory().create(this);
        notifier = component;
        component.inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setViewModel(viewModel);
        // The retry view signs in again until signed in; the fragments then take it over.
        view = binding.coverImageBinding.getRoot();
        view.setOnClickListener(new ActionClickListener(this));
        binding.appBarBinding.searchLabel.setOnClickListener(new MainClickListener(this));
        signIn();
    }

    @Override
    public void onUserSignedIn(FirebaseUser firebaseUser) {
        replaceFragment(new HomeFragment(), null, false);
    }
}
