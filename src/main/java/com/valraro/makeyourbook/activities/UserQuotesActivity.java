/*
 * Creates its own component to reach the ViewModel factory and fetches the SavedQuotesViewModel
 * owned by this activity. It then binds the decoded quote and wires the two buttons. The right one
 * gets a SaveQuoteListener holding the same quote object the layout shows; the left one gets a
 * MainClickListener.
 */
package com.valraro.makeyourbook.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.data.Quote;

import app.component.AppComponentImpl;
import app.databinding.QuoteEditBinding;
import app.handlers.MainClickListener;
import app.handlers.SaveQuoteListener;
import app.viewmodel.SavedQuotesViewModel;

/**
 * Edits the text of the "quote" extra (the quote's JSON) before saving it to the saved quotes.
 */
public class UserQuotesActivity extends AppCompatActivity {
    public QuoteEditBinding binding;
    public SavedQuotesViewModel viewModel;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppComponentImpl component = (AppComponentImpl) AppComponentImpl.factory().create(this);
        viewModel = new ViewModelProvider(this, component.viewModelFactoryProvider.get()).get(SavedQuotesViewModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_quotes);
        // The extra must hold a JSON object; otherwise init() returns null and the layout is bound
        // to no quote.
        Quote quote = (Quote) new Quote(getIntent().getStringExtra("quote")).init();
        binding.setQuote(quote);
        binding.buttonRight.setOnClickListener(new SaveQuoteListener(this, quote));
        binding.buttonLeft.setOnClickListener(new MainClickListener(this));
    }
}
