/*
 * UI test of pull-to-refresh: it loads a home tree with three authors, swaps the database file for
 * a tree with one author and pulls the list down. It then calls the refresh listener by hand and
 * checks the loading status and the spinner, first while the load runs and then after the list has
 * shrunk to one author. The count falling from 3 to 1 proves the data was read again rather than
 * kept.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.activities.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** A pull on the home screen reads the home data again and the indicator stops when the load ends. */
@RunWith(RobolectricTestRunner.class)
public class PullToRefreshTest {

    /**
     * Builds a home tree with a given number of authors, a1 to aN, plus fixed most-read and
     * collection lists, so two calls differ only in the author count.
     */
    private static JSONObject tree(int authors) throws Exception {
        JSONObject authorNodes = new JSONObject();
        for (int i = 1; i <= authors; i++) {
            authorNodes.put("a" + i, new JSONObject().put("id", "a" + i).put("name", "Author " + i));
        }
        JSONObject collections = new JSONObject()
                .put("c1", new JSONObject().put("name", "Classics").put("books", Screens.books("c", 2, 10)));
        return new JSONObject().put("home", new JSONObject().put("most_read", Screens.books("m", 2, 10))
                .put("collections", collections).put("authors", authorNodes));
    }

    @Test
    public void aPullReloadsTheHomeData() throws Exception {
        Screens.database(tree(3));
        MainActivity activity = Screens.start();
        Screens.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        HomeFragment screen = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        Screens.until(() -> screen.binding.secondRecyclerView.getAdapter() != null
                && screen.binding.secondRecyclerView.getAdapter().getItemCount() == 3);
        SwipeRefreshLayout swipeRefresh = activity.findViewById(R.id.swipe_refresh);
        assertTrue(swipeRefresh.isEnabled());
        // The first load must have stopped the spinner, so that the isRefreshing check after the
        // pull is caused by the pull.
        Screens.until(() -> !swipeRefresh.isRefreshing());

        // The file is swapped before the pull, so the reload reads one author.
        Screens.database(tree(1));
        // A finger pulls down over the list, through the window: nothing laid over it takes the drag.
        Screens.drag(swipeRefresh, 300);
        assertTrue(swipeRefresh.isRefreshing());
        // The spinner's animation, which ends by telling the listener, runs only as the window draws.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipeRefresh)).onRefresh();
        // Right after onRefresh, status is 1 and the spinner is still on.
        assertEquals(1, (int) screen.viewModel.status.get());
        assertTrue(swipeRefresh.isRefreshing());

        // One item means the second load finished; status is back to 3 and the spinner has
        // stopped.
        Screens.until(() -> screen.binding.secondRecyclerView.getAdapter().getItemCount() == 1);
        assertEquals(3, (int) screen.viewModel.status.get());
        assertFalse(swipeRefresh.isRefreshing());
    }
}
