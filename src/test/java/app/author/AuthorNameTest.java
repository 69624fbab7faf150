/*
 * UI test of author navigation: it writes a home tree with one author to the database file, starts
 * the app and taps that author's avatar in the home authors list. After the author page has loaded
 * its first books, it taps the author name and expects another author page for the same author,
 * with the more control showing its usual text.
 */
package app.author;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.activities.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.base.HomeFragment;
import app.base.Screens;
import app.databinding.AbstractAuthorBinding;

import androidx.databinding.DataBindingUtil;

/** From home a user opens an author, taps the author's name and gets that author's page, its "more" control worded. */
@RunWith(RobolectricTestRunner.class)
public class AuthorNameTest {

    /**
     * The fragment now in the activity's container; callers cast it only after an instanceof
     * check.
     */
    private static Object current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void theAuthorsNameOpensTheAuthorsPage() throws Exception {
        // Home lists one collection, ten most-read books and the single author a1, while
        // authors/a1 holds 33 books, so the author page starts with 30 of them.
        JSONObject collections = new JSONObject()
                .put("c1", new JSONObject().put("name", "Classics").put("books", Screens.books("c", 1, 10)));
        Screens.database(new JSONObject()
                .put("home", new JSONObject().put("most_read", Screens.books("m", 1, 10)).put("collections", collections)
                        .put("authors", new JSONObject().put("a1", new JSONObject().put("id", "a1").put("name", "Ann"))))
                .put("authors", new JSONObject().put("a1", new JSONObject().put("name", "Ann").put("books", Screens.books("b", 33, 10)))));
        MainActivity activity = Screens.start();
        // One child in the second list is the one author row, which means home has bound its data.
        Screens.until(() -> current(activity) instanceof HomeFragment
                && ((HomeFragment) current(activity)).binding.secondRecyclerView.getChildCount() == 1);
        RecyclerView authors = ((HomeFragment) current(activity)).binding.secondRecyclerView;
        // The binding is looked up from the row's view to reach its avatar, and the tap is sent
        // through the window as a finger would send it.
        Screens.tap(((AbstractAuthorBinding) DataBindingUtil.getBinding(authors.getChildAt(0))).avatarImage);
        Screens.until(() -> current(activity) instanceof AboutAuthorFragment
                && ((AboutAuthorFragment) current(activity)).books.size() == 30);
        AboutAuthorFragment first = (AboutAuthorFragment) current(activity);

        Screens.tap(first.binding.authorName);
        // current != first requires a new fragment instance, so the test cannot pass with the
        // first page still showing.
        Screens.until(() -> current(activity) != first && current(activity) instanceof AboutAuthorFragment
                && ((AboutAuthorFragment) current(activity)).books.size() == 30);
        AboutAuthorFragment page = (AboutAuthorFragment) current(activity);
        assertEquals("Ann", page.binding.authorName.getText().toString());
        // Compared with the app's own string resource rather than literal text, so the check holds
        // in any locale.
        assertEquals(activity.getString(R.string.home_more), page.binding.moreText.getText().toString());
    }
}
