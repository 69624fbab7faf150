/*
 * Binds the quote layout to the shared model, hands its retry view to the base activity, then
 * signs in. Success replaces the container's content with a QuoteListFragment.
 */
package com.valraro.makeyourbook.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.google.firebase.auth.FirebaseUser;
import com.valraro.makeyourbook.R;

import app.databinding.ScreenBinding;
import app.design.handlers.QuoteListFragment;
import app.handlers.BaseActivity;

/**
 * The quotes: app bar, container and retry view; it shows the quote list once signed in.
 */
public class QuoteActivity extends BaseActivity {
    public ScreenBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quote);
        binding.setViewModel(viewModel);
        // view is assigned before signIn() starts, so it is set whatever sign-in does next.
        view = binding.retryBinding.getRoot();
        signIn();
    }

    @Override
    public void onUserSignedIn(FirebaseUser firebaseUser) {
        replaceFragment(new QuoteListFragment(), null, false);
    }
}
