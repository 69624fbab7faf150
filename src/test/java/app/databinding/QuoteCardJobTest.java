/*
 * End-to-end Robolectric test of a saved quote card, run from MainActivity's full setup. The test
 * opens UserQuotesFragment for a book, inserts a record on the database executor and waits until
 * the fragment's list holds it. It then lays out the recycler to get the first card's binding. The
 * test deletes through the bin icon, then taps the same card's text to reach the designer. Every
 * asynchronous step is followed by Wait.until on its visible result.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.activities.MainActivity;
import com.valraro.makeyourbook.storages.MyRoomDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import app.design.handlers.QuoteFragment;
import app.ui.fragments.UserQuotesFragment;
import records.RecordEntry;
import app.books.Wait;

/** A saved quote's card, from the app's start: tapping its text opens the designer, its bin deletes it. */
@RunWith(RobolectricTestRunner.class)
public class QuoteCardJobTest {
    /**
     * The quote's source is empty, so the card must hide its source view.
     */
    private static final String JSON = "{\"text\":\"Keep going\",\"author\":\"Ann\",\"source\":\"\"}";

    /**
     * A RecyclerView creates children only during measure and layout. Without these calls
     * getChildAt(0) returns null. 480x800 exact pixels gives the first card room to be laid out.
     */
    private static ItemQuoteBinding firstCard(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return androidx.databinding.DataBindingUtil.getBinding(list.getChildAt(0));
    }

    @Test
    public void cardOpensTheDesignerAndDeletesTheQuote() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Later steps depend on app start-up, so the test waits for App.ready first.
        Wait.until(() -> App.ready);
        UserQuotesFragment fragment = new UserQuotesFragment();
        Bundle bundle = new Bundle();
        // The fragment takes its book as a JSON string under "book".
        bundle.putString("book", "{\"id\":\"b1\",\"name\":\"Rivers\",\"type\":11}");
        activity.replaceFragment(fragment, bundle, true);
        Wait.until(() -> fragment.adapter != null);
        // The insert runs on the database executor, off the test thread. The wait below holds
        // until the fragment's quotes list has one entry.
        MyRoomDatabase.databaseExecutor.execute(() -> fragment.quotesViewModel.repository.dao.insert(new RecordEntry(JSON)));
        Wait.until(() -> fragment.quotes.size() == 1);

        ItemQuoteBinding card = firstCard(fragment.binding.savedQuotesRecycler);
        assertEquals("Keep going", card.quoteText.getText().toString());
        assertEquals(View.GONE, card.sourceText.getVisibility());
        // The bin click removes the quote, and the list becomes empty.
        card.backgroundImage.performClick();
        Wait.until(() -> fragment.quotes.isEmpty());

        // The card's binding still holds the quote after deletion. Tapping its text opens
        // QuoteFragment in the container, with the quote passed as a "quote" argument string.
        card.quoteText.performClick();
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof QuoteFragment);
        Fragment designer = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(designer.getArguments().getString("quote").contains("Keep going"));
    }
}
