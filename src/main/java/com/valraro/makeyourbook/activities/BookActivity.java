/*
 * Builds the screen, connects the retry section to the shared model, loads the book from the
 * intent into the details ViewModel, then signs in. Once signed in, the book's id goes to a
 * DataCallback.
 */
package com.valraro.makeyourbook.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.auth.FirebaseUser;
import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.data.Book;

import app.callbacks.DataCallback;
import app.databinding.ActivityBookBinding;
import app.handlers.BaseActivity;
import app.viewmodels.BookDetailsViewModel;

/**
 * One book's details: the "book" extra (the book's JSON) is loaded into the activity's
 * BookDetailsViewModel, which the details screen shows once signed in. The retry section lies over
 * the screens opened here.
 */
public class BookActivity extends BaseActivity {
    public ActivityBookBinding binding;
    public BookDetailsViewModel detailsViewModel;
    public Book book;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book);
        // The retry section: a screen that fails to load shows it, and a tap on it loads again.
        binding.retryBinding.setViewModel(viewModel);
        view = binding.retryBinding.getRoot();
        detailsViewModel = new ViewModelProvider(this, factory).get(BookDetailsViewModel.class);
        // The extra must hold a JSON object, since init() returns null otherwise.
        book = (Book) new Book(getIntent().getStringExtra("book")).init();
        // The ViewModel outlives a configuration change, but this runs on every onCreate, so a
        // recreated activity loads the book again.
        detailsViewModel.load(book);
        signIn();
    }

    @Override
    public void onUserSignedIn(FirebaseUser firebaseUser) {
        new DataCallback(this).onItemClick(book.id);
    }
}
