/*
 * UI tests of the home screen, all run on one JSON tree with four most-read books, two collections
 * and three authors. The first checks the three lists and the search menu, the second the chips
 * that open other screens, and the third the offline refresh and the retry tap. Each test waits on
 * the fragment in the container, because screen changes go through the fragment manager and land
 * only after the looper runs.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.activities.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import app.author.AuthorsFragment;
import app.databinding.FilterChipsBinding;
import app.databinding.HomeBinding;
import app.fragments.EbooksFragment;
import app.fragments.SearchFragment;

/** The start shows the home screen: most-read carousel, collections and authors; offline a refresh shows the retry state, and the retry view reloads. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Collection c2's single book has type 11, unlike the rest, and three authors with their own
     * ids fill the second list.
     */
    private static JSONObject tree() throws Exception {
        JSONObject collections = new JSONObject()
                .put("c1", new JSONObject().put("name", "Classics").put("books", Screens.books("c", 2, 10)))
                .put("c2", new JSONObject().put("name", "New").put("books", Screens.books("n", 1, 11)));
        JSONObject authors = new JSONObject()
                .put("a1", new JSONObject().put("id", "a1").put("name", "Ann"))
                .put("a2", new JSONObject().put("id", "a2").put("name", "Bob"))
                .put("a3", new JSONObject().put("id", "a3").put("name", "Cy"));
        return new JSONObject().put("home", new JSONObject().put("most_read", Screens.books("m", 4, 10))
                .put("collections", collections).put("authors", authors));
    }

    /**
     * Waits until home is in the container and returns it; it is also used after popBackStack,
     * which takes effect only on the looper.
     */
    private static HomeFragment home(MainActivity activity) {
        Screens.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void theStartShowsTheHomeLists() throws Exception {
        Screens.database(tree());
        MainActivity activity = Screens.start();
        HomeFragment screen = home(activity);
        Screens.until(() -> screen.binding.secondRecyclerView.getAdapter() != null);
        Screens.until(() -> screen.binding.carouselView.findViewById(R.id.carousel_title) != null);
        // The carousel's first title is built from book m01 as Name m01.
        assertEquals("Name m01", ((TextView) screen.binding.carouselView.findViewById(R.id.carousel_title)).getText().toString());
        assertEquals(2, screen.binding.firstRecyclerView.getAdapter().getItemCount());
        assertEquals(3, screen.binding.secondRecyclerView.getAdapter().getItemCount());
        // With both lists bound, status reads 3, the value the offline test later waits to see
        // again.
        assertEquals(3, (int) screen.viewModel.status.get());

        // A fake menu item stands in for a toolbar tap, calling the handler directly.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.search));
        Screens.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SearchFragment);
    }

    @Test
    public void theChipsOpenTheLibraryAndTheAuthors() throws Exception {
        Screens.database(tree());
        MainActivity activity = Screens.start();
        HomeFragment screen = home(activity);
        // A finger tap through the window: nothing laid over the container takes it.
        Screens.tap(((FilterChipsBinding) ((HomeBinding) screen.binding).topMenu).secondChip);
        Screens.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof EbooksFragment);

        // Pops the ebooks screen; home() then waits for the new home instance, since the old
        // binding may no longer be shown.
        activity.getSupportFragmentManager().popBackStack();
        HomeFragment again = home(activity);
        ((FilterChipsBinding) ((HomeBinding) again.binding).topMenu).thirdChip.performClick();
        Screens.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AuthorsFragment);
    }

    @Test
    public void offlineARefreshShowsTheRetryState() throws Exception {
        Screens.database(tree());
        MainActivity activity = Screens.start();
        HomeFragment screen = home(activity);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity check report offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // refresh() sets the retry status right away: it is read with no looper run.
        screen.refresh();
        assertEquals(2, (int) screen.viewModel.status.get());

        // Puts status in the retry state explicitly, so the wait below only passes on a change
        // made after the tap.
        screen.viewModel.status.set(2);
        Screens.tap(activity.view);
        // Returning to 3 shows the tap on activity.view started a reload that finished.
        Screens.until(() -> screen.viewModel.status.get() == 3);
    }
}
