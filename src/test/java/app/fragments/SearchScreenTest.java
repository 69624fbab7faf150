/*
 * Runs the book search screen against a stubbed books_search index of three books. search types a
 * query into searchInput, fires the search action and idles. The test checks which ids end up in
 * books, that a query too short to search only shows a toast and keeps the old results, and that
 * the toolbar's navigation button first clears the text and then returns home.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;

import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.activities.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.base.HomeFragment;
import app.base.Screens;

/** Book search: four or more characters search the index; each query shows only its own results. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {

    private static void search(SearchFragment screen, String query) {
        screen.binding.searchInput.setText(query);
        // onEditorAction with IME_ACTION_SEARCH runs what the keyboard's search key would.
        screen.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.idle();
    }

    @Test
    public void queriesFindTheirBooksAndShortOnesSearchNothing() throws Exception {
        JSONObject index = new JSONObject()
                .put("s1", new JSONObject().put("name", "Harry and the Sea").put("author", "Ann").put("author_id", "a1").put("type", 10))
                .put("s2", new JSONObject().put("name", "Sea Songs").put("author", "Bob").put("author_id", "a2").put("type", 11))
                .put("s3", new JSONObject().put("name", "Moby Dick").put("author", "Herman").put("author_id", "a3").put("type", 10));
        Screens.database(new JSONObject().put("books_search", index));
        MainActivity activity = Screens.start();
        SearchFragment screen = Screens.open(activity, new SearchFragment(), null);
        assertFalse(screen.viewModel.showTopBar.get());

        // "sea s" must match only s2, even though "Harry and the Sea" also contains sea.
        search(screen, "sea s");
        Screens.until(() -> screen.books.size() == 1);
        assertEquals("s2", screen.books.get(0).id);

        // The spaces around moby are expected to be trimmed; the new results replace the old ones,
        // so s3 alone remains and resultCount is 1.
        search(screen, "  moby  ");
        // An empty list gives null here, so the condition never indexes into an empty list.
        Screens.until(() -> "s3".equals(screen.books.isEmpty() ? null : screen.books.get(0).id));
        assertEquals(1, screen.books.size());
        assertEquals(1, (int) screen.viewModel.resultCount.get());

        // "sea" has three characters: only the search_query_short toast appears, and books still
        // hold s3 alone.
        search(screen, "sea");
        assertEquals(activity.getString(R.string.search_query_short), ShadowToast.getTextOfLatestToast());
        assertEquals(1, screen.books.size());
        assertEquals("s3", screen.books.get(0).id);
        // Masking with IME_MASK_ACTION keeps only the action bits and drops the other IME flags.
        assertEquals(EditorInfo.IME_ACTION_SEARCH, screen.binding.searchInput.getImeOptions() & EditorInfo.IME_MASK_ACTION);

        View navigation = null;
        // The last ImageButton among the toolbar's children is taken as the navigation button.
        for (int i = 0; i < screen.binding.toolbar.getChildCount(); i++) {
            if (screen.binding.toolbar.getChildAt(i) instanceof ImageButton) {
                navigation = screen.binding.toolbar.getChildAt(i);
            }
        }
        // While text is present the first tap only clears it; the second tap, on an empty field,
        // goes back to HomeFragment and shows both bars again.
        navigation.performClick();
        assertEquals("", screen.binding.searchInput.getText().toString());
        navigation.performClick();
        Screens.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        assertTrue(screen.viewModel.showTopBar.get());
        assertTrue(screen.viewModel.showBottomBar.get());
    }
}
