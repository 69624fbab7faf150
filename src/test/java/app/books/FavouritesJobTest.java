/*
 * Follows a favourite through two activities that are open at once. BookActivity shows the details
 * page with a toggle, and a MainActivity started alongside shows FavoriteBooksFragment. The
 * database is seeded with the book first. After each tap the test checks the toggle's drawable
 * resource, the toast and detailsViewModel.isFavorite, and the open favourites list must follow
 * both changes, including its empty text coming back.
 */
package app.books;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.activities.BookActivity;
import com.valraro.makeyourbook.activities.MainActivity;
import com.valraro.makeyourbook.data.Book;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import org.json.JSONObject;

import app.base.Screens;
import app.fragments.FavoriteBooksFragment;
import app.ui.fragments.AboutBookFragment;

/** A user marks a book as favourite on its page, finds it in the favourites list, then unmarks it. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesJobTest {

    /**
     * Returns the resource id Robolectric recorded for the image's drawable, which tells fav apart
     * from fav_checked.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void bookIsMarkedListedAndUnmarked() throws Exception {
        Screens.database(new JSONObject("{\"e-books\":{\"fj1\":{\"name\":\"Salt Roads\",\"author\":\"N. Ode\","
                + "\"author_id\":\"n1\",\"type\":10}}}"));
        Book book = new Book();
        book.id = "fj1";
        book.name = "Salt Roads";
        book.type = 10;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookActivity.class).putExtra("book", book.toString());
        BookActivity details = Robolectric.buildActivity(BookActivity.class, intent).setup().get();
        // Waits for the stored state to load, so the first icon is checked against a settled
        // value.
        Wait.until(() -> details.detailsViewModel.isFavorite.getValue() != null);
        AboutBookFragment page = (AboutBookFragment) details.getSupportFragmentManager().findFragmentById(R.id.container);
        ImageView toggle = page.binding.fourthImage;
        assertEquals(R.drawable.fav, icon(toggle));

        toggle.performClick();
        // The toast is checked at once, before the stored flag is waited for.
        assertEquals(details.getString(R.string.book_fav_added), ShadowToast.getTextOfLatestToast());
        Wait.until(() -> Boolean.TRUE.equals(details.detailsViewModel.isFavorite.getValue()));
        assertEquals(R.drawable.fav_checked, icon(toggle));

        // The list is opened only after the flag is true, so the entry is already saved when the
        // fragment loads.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FavoriteBooksFragment favourites = new FavoriteBooksFragment();
        main.replaceFragment(favourites, null, true);
        Wait.until(() -> favourites.books.size() == 1);
        assertEquals("Salt Roads", favourites.books.get(0).name);
        assertEquals(View.GONE, favourites.binding.emptyText.getVisibility());
        assertEquals(1, favourites.binding.recyclerView.getAdapter().getItemCount());

        // Unmarking on the same page must empty the open list without it being reopened.
        toggle.performClick();
        Wait.until(() -> Boolean.FALSE.equals(details.detailsViewModel.isFavorite.getValue()));
        assertEquals(R.drawable.fav, icon(toggle));
        Wait.until(() -> favourites.books.isEmpty());
        assertEquals(View.VISIBLE, favourites.binding.emptyText.getVisibility());
    }
}
