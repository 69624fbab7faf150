/*
 * Checks that QuoteActivity's home lists quotes in pages of thirty and that a listed quote opens
 * in the designer. The test stubs 35 quotes, waits for QuoteListFragment's pager to report two
 * pages, and opens the paged list with a tap on the home view. It then taps the first card's text
 * and expects the designer to show that quote.
 */
package app.design.handlers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.activities.QuoteActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.base.Screens;
import app.books.Wait;
import app.databinding.ItemQuoteBinding;

@RunWith(RobolectricTestRunner.class)
public class QuotesScreensTest {
    @After
    public void restoreDatabase() {
        // Cleared after every test, so the stub set here does not reach later tests.
        System.clearProperty("stubs.database");
    }

    @Test
    public void theQuotesOpenFromTheQuotesHomeThirtyAtATime() throws Exception {
        // Builds 35 entries, q00 to q34, with the texts Quote 0 to Quote 34; the zero padding
        // makes the keys sort in numeric order, so q10 follows q09 rather than q01.
        StringBuilder quotes = new StringBuilder();
        for (int i = 0; i < 35; i++) {
            // The comma goes before every entry except the first, so the joined text is valid
            // JSON.
            quotes.append(i == 0 ? "" : ",").append(String.format("\"q%02d\":{\"text\":\"Quote %d\",\"author\":\"Ann\",\"author_id\":\"a1\"}", i, i));
        }
        Screens.database("{\"quotes\":{" + quotes + "}}");

        QuoteActivity activity = Robolectric.buildActivity(QuoteActivity.class).setup().get();
        Wait.until(() -> App.ready && activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof QuoteListFragment);
        QuoteListFragment home = (QuoteListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // 35 quotes at thirty a page give last_page 2: 30 quotes on page 1 and 5 on page 2.
        Wait.until(() -> home.getView() != null && home.pager != null && home.pager.last_page == 2);

        home.getView().performClick();
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PagedQuotesFragment);
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        PagedQuotesFragment paged = (PagedQuotesFragment) shown;
        // Only page 1 is loaded, while the view model's count holds the total of 35.
        Wait.until(() -> paged.quotes.size() == 30);
        assertEquals("Quote 0", paged.quotes.get(0).text);
        assertEquals(Integer.valueOf(35), paged.viewModel.count.get());

        // A tap on a quote's text opens it in the designer.
        RecyclerView list = paged.binding.quotesList;
        // Idling lets the RecyclerView lay out its children, so getChildAt(0) is a bound card.
        shadowOf(Looper.getMainLooper()).idle();
        ItemQuoteBinding card = DataBindingUtil.getBinding(list.getChildAt(0));
        card.quoteText.performClick();
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof QuoteFragment);
        QuoteFragment designer = (QuoteFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        Wait.until(() -> designer.binding != null);
        // The designer shows the tapped quote's text in hexInput.
        assertEquals("Quote 0", designer.binding.hexInput.getText().toString());
    }
}
