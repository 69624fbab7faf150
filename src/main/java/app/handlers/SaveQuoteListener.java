/*
 * Saves the quote being edited on the user-quotes screen. It copies the input text into the given
 * Quote, serializes the quote with toString() into a RecordEntry, and hands that entry to
 * ListUpdateRunnable on the database executor.
 */
package app.handlers;

import android.view.View;

import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.activities.UserQuotesActivity;
import com.valraro.makeyourbook.data.Quote;
import com.valraro.makeyourbook.storages.MyRoomDatabase;

import app.books.SavedQuotesRepository;
import app.books.ListUpdateRunnable;
import records.RecordEntry;

import java.util.Objects;

public final class SaveQuoteListener implements View.OnClickListener {
    public final UserQuotesActivity activity;
    public final Quote quote;

    @Override
    public final void onClick(View view) {
        UserQuotesActivity activity = this.activity;
        Quote quote = this.quote;
        // This changes the Quote passed to the constructor, so whoever holds that object sees the
        // new text too.
        quote.text = activity.binding.inputText.getText().toString();
        SavedQuotesRepository savedQuotes = activity.viewModel.repository;
        Objects.requireNonNull(savedQuotes);
        RecordEntry bookRecord = new RecordEntry(quote.toString());
        MyRoomDatabase.databaseExecutor.execute(new ListUpdateRunnable(savedQuotes, bookRecord));
        // The toast and finish() run straight away, without waiting for the background write.
        App.showToast(activity.getString(R.string.quote_save_done));
        activity.finish();
    }

    public SaveQuoteListener(UserQuotesActivity activity, Quote quote) {
        this.activity = activity;
        this.quote = quote;
    }
}
