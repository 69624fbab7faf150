/*
 * Fills the database with 32 e-books and a matching count, opens EbooksFragment inside
 * MainActivity and waits for the first 30. It checks that the pager kept e30 as its cursor, then
 * triggers the end-of-list callback and expects only the remaining two books appended after it.
 */
package app.books;

import static org.junit.Assert.assertEquals;

import com.valraro.makeyourbook.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.json.JSONObject;

import app.base.Screens;
import app.fragments.EbooksFragment;

/** A user opens the e-books list and scrolls to its end: the next page follows the last book shown. */
@RunWith(RobolectricTestRunner.class)
public class LibraryJobTest {

    @Test
    public void eBooksArePagedByKey() throws Exception {
        Screens.database(new JSONObject().put("counts", new JSONObject().put("e-books", 32))
                .put("e-books", Screens.books("e", 32, 10)));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EbooksFragment ebooks = new EbooksFragment();
        main.replaceFragment(ebooks, null, true);
        // After the first load the pager holds the last shown key, e30, and last_page is 2.
        Wait.until(() -> ebooks.books.size() == 30);
        assertEquals("e01", ebooks.books.get(0).id);
        assertEquals("e30", ebooks.pager.last_key);
        assertEquals(2, ebooks.pager.last_page);

        // The next page starts after e30, so exactly e31 and e32 follow and the adapter count
        // matches the list.
        ebooks.onScrolledToEnd();
        Wait.until(() -> ebooks.books.size() == 32);
        assertEquals("e31", ebooks.books.get(30).id);
        assertEquals("e32", ebooks.books.get(31).id);
        assertEquals(32, ebooks.binding.recyclerView.getAdapter().getItemCount());
    }
}
