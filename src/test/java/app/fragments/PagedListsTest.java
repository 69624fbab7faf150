/*
 * Checks that a paged e-books list refills from page 1, in order, after the user comes Back to it
 * or pulls it to refresh, and that a scroll then loads the rest. ebooksPaged reaches the list from
 * the home screen's chip and scrolls until all 35 books are loaded. showsInOrder waits for at
 * least n books, idles further so that a late or repeated page would arrive, then requires exactly
 * eb01 to ebN. pull drags the list down and calls the swipe layout's listener by reflection.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.activities.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import app.base.HomeFragment;
import app.base.Screens;
import app.databinding.ChipBarBinding;
import app.databinding.FilterChipsBinding;
import app.databinding.HomeBinding;
import app.databinding.LibraryBinding;

/** A paged book list shows page 1 again, in order, when the user comes Back to it or pulls it, and the rest after a scroll. */
@RunWith(RobolectricTestRunner.class)
public class PagedListsTest {

    private static Object current(MainActivity activity) {
        // The fragment now shown in the activity's container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The user opens E-books from home and scrolls to the end: 35 books shown. */
    private static EbooksFragment ebooksPaged() throws Exception {
        JSONObject home = new JSONObject().put("most_read", Screens.books("m", 1, 10)).put("collections", new JSONObject())
                .put("authors", new JSONObject().put("a1", new JSONObject().put("id", "a1").put("name", "Ann")));
        // 35 e-books make two pages, 30 and 5; the two text-books give the Text-books chip a
        // screen to open.
        Screens.database(new JSONObject().put("home", home)
                .put("counts", new JSONObject().put("e-books", 35).put("text-books", 2))
                .put("e-books", Screens.books("eb", 35, 10)).put("text-books", Screens.books("tb", 2, 11)));
        MainActivity activity = Screens.start();
        Screens.until(() -> current(activity) instanceof HomeFragment);
        // secondChip on the home screen opens E-books.
        Screens.tap(((FilterChipsBinding) ((HomeBinding) ((HomeFragment) current(activity)).binding).topMenu).secondChip);
        Screens.until(() -> current(activity) instanceof EbooksFragment);
        EbooksFragment screen = (EbooksFragment) current(activity);
        Screens.until(() -> screen.books.size() == 30);
        screen.binding.recyclerView.scrollBy(0, 1000000);
        Screens.until(() -> screen.books.size() == 35);
        return screen;
    }

    /** The list holds eb01..ebN in order, N once each, and keeps them. */
    private static void showsInOrder(EbooksFragment screen, int n) {
        Screens.until(() -> screen.books.size() >= n);
        // Ten more idles give a stray or repeated page load time to land, so the exact size check
        // below catches duplicates.
        for (int i = 0; i < 10; i++) {
            Screens.idle();
        }
        assertEquals(n, screen.books.size());
        for (int i = 0; i < n; i++) {
            assertEquals(String.format("eb%02d", i + 1), screen.books.get(i).id);
        }
    }

    @Test
    public void backAfterPageTwoShowsPageOneThenTheRest() throws Exception {
        EbooksFragment screen = ebooksPaged();
        MainActivity activity = (MainActivity) screen.requireActivity();
        // chipSecond leaves for TextBooksFragment, so Back returns to this same EbooksFragment
        // object.
        Screens.tap(((ChipBarBinding) ((LibraryBinding) screen.binding).topMenu).chipSecond);
        Screens.until(() -> current(activity) instanceof TextBooksFragment);

        activity.getOnBackPressedDispatcher().onBackPressed();
        // Waits for the same fragment object and for its list to be attached again before
        // counting.
        Screens.until(() -> current(activity) == screen && screen.binding.recyclerView.isAttachedToWindow());
        // After Back only page 1, 30 books, shows; the scroll below must then bring the other 5.
        showsInOrder(screen, 30);
        screen.binding.recyclerView.scrollBy(0, 1000000);
        showsInOrder(screen, 35);
    }

    @Test
    public void aPullAfterPageTwoShowsPageOneThenTheRest() throws Exception {
        EbooksFragment screen = ebooksPaged();
        RecyclerView list = screen.binding.recyclerView;
        // Back to the top first, because a pull only starts a refresh when the list cannot scroll
        // further up.
        list.scrollBy(0, -1000000);
        Screens.idle();

        pull(list);
        showsInOrder(screen, 30);
        list.scrollBy(0, 1000000);
        showsInOrder(screen, 35);
    }

    /** A finger pulls down over the list; the spinner's animation, which tells the listener, runs only as the window draws. */
    private static void pull(View list) throws Exception {
        Screens.drag(list, 300);
        SwipeRefreshLayout swipeRefresh = list.getRootView().findViewById(R.id.swipe_refresh);
        // isRefreshing shows that the drag went far enough to start a refresh.
        assertTrue(swipeRefresh.isRefreshing());
        // mListener is the private field that holds SwipeRefreshLayout's OnRefreshListener; it is
        // read by reflection and called directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipeRefresh)).onRefresh();
    }
}
