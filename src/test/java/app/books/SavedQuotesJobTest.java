/*
 * Opens UserQuotesActivity with a quote passed as a string extra, replaces its text and saves with
 * the right button. It then opens UserQuotesFragment in MainActivity for an empty Book and waits
 * until the new text is listed with the author kept. Finally it scrolls that card into view,
 * clicks its background image and waits for the quote to leave the list.
 */
package app.books;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.valraro.makeyourbook.activities.MainActivity;
import com.valraro.makeyourbook.activities.UserQuotesActivity;
import com.valraro.makeyourbook.data.Book;
import com.valraro.makeyourbook.data.Quote;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.adapters.QuotesAdapter;
import app.ui.fragments.UserQuotesFragment;

/** A user saves an edited quote, finds it among the saved quotes, then removes it from there. */
@RunWith(RobolectricTestRunner.class)
public class SavedQuotesJobTest {

    /**
     * Linear search by text that returns -1 when nothing matches; the final wait relies on that
     * -1.
     */
    private static int indexOf(UserQuotesFragment list, String text) {
        for (int i = 0; i < list.quotes.size(); i++) {
            if (text.equals(list.quotes.get(i).text)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void quoteIsSavedListedAndRemoved() {
        Quote quote = new Quote();
        quote.text = "draft";
        quote.author = "M. Roe";
        // The quote travels as its toString form; the editor replaces the text while the author is
        // expected to survive.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserQuotesActivity.class).putExtra("quote", quote.toString());
        UserQuotesActivity editor = Robolectric.buildActivity(UserQuotesActivity.class, intent).setup().get();
        editor.binding.inputText.setText("Rivers keep their own counsel.");
        editor.binding.buttonRight.performClick();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserQuotesFragment list = new UserQuotesFragment();
        Bundle args = new Bundle();
        args.putString("book", new Book().toString());
        main.replaceFragment(list, args, true);
        // The saved quotes load asynchronously, so the index is only read once the text has
        // appeared.
        Wait.until(() -> indexOf(list, "Rivers keep their own counsel.") >= 0);
        int index = indexOf(list, "Rivers keep their own counsel.");
        assertEquals("M. Roe", list.quotes.get(index).author);

        RecyclerView recycler = list.binding.savedQuotesRecycler;
        // RecyclerView binds only on-screen positions, so the card is scrolled in and waited for
        // before its holder is cast and used.
        recycler.scrollToPosition(index);
        Wait.until(() -> recycler.findViewHolderForAdapterPosition(index) != null);
        QuotesAdapter.Holder card = (QuotesAdapter.Holder) recycler.findViewHolderForAdapterPosition(index);
        assertEquals("Rivers keep their own counsel.", card.binding.quoteText.getText().toString());
        card.binding.backgroundImage.performClick();
        Wait.until(() -> indexOf(list, "Rivers keep their own counsel.") < 0);
    }
}
