/*
 * Opens FavoriteBooksFragment in MainActivity with an empty stubbed database and waits for its
 * empty text to become visible. The app-bar title must then read books_fav, and the fragment's
 * books list must be empty, since nothing was stubbed for it.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.activities.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.base.Screens;

/** The favourites screen titles the app bar and shows the empty text while nothing is saved. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesScreenTest {

    @Test
    public void withNoFavouritesTheEmptyTextShows() throws Exception {
        Screens.database(new JSONObject());
        MainActivity activity = Screens.start();
        FavoriteBooksFragment screen = Screens.open(activity, new FavoriteBooksFragment(), null);
        Screens.until(() -> screen.binding.emptyText.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.books_fav), activity.binding.appBarBinding.title.getText().toString());
        assertEquals(0, screen.books.size());
    }
}
