/*
 * UI test of the home carousel: it writes a home tree with three most-read books, starts the app
 * and waits until a carousel title exists and has been laid out. It compares window coordinates to
 * show the title lies inside the carousel, then taps the title's item and reads the intent
 * Robolectric recorded.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.activities.BookActivity;
import com.valraro.makeyourbook.activities.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home carousel shows each book's title under its cover, and a tap on a book opens its details. */
@RunWith(RobolectricTestRunner.class)
public class CarouselTest {

    @Test
    public void aCarouselBookShowsItsTitleAndOpensItsDetails() throws Exception {
        JSONObject collections = new JSONObject()
                .put("c1", new JSONObject().put("name", "Classics").put("books", Screens.books("c", 1, 10)));
        // Most-read holds m01 to m03; the collection and the author are there so that home can
        // finish loading.
        Screens.database(new JSONObject().put("home", new JSONObject().put("most_read", Screens.books("m", 3, 10))
                .put("collections", collections).put("authors", new JSONObject().put("a1", new JSONObject().put("id", "a1").put("name", "Ann")))));
        MainActivity activity = Screens.start();
        Screens.until(() -> activity.findViewById(R.id.carousel_title) != null);
        // A further looper step after the title appears gives it a laid-out height before it is
        // measured.
        Screens.idle();
        View title = activity.findViewById(R.id.carousel_title);
        View carousel = activity.findViewById(R.id.most_read_carousel);
        // Both positions are in window coordinates, so the bottom edges compare directly: the
        // title's bottom must not pass the carousel's.
        int[] titleAt = new int[2];
        int[] carouselAt = new int[2];
        title.getLocationInWindow(titleAt);
        carousel.getLocationInWindow(carouselAt);
        assertTrue(title.getHeight() > 0);
        assertTrue(titleAt[1] + title.getHeight() <= carouselAt[1] + carousel.getHeight());

        // The tap goes to the title's parent, the item view that carries the click, through the
        // window.
        Screens.tap((View) title.getParent());
        // The activity is never really started; Robolectric records the intent, and it must target
        // BookActivity with a book extra for m01, the first item.
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookActivity.class.getName(), details.getComponent().getClassName());
        assertTrue(details.getStringExtra("book").contains("m01"));
    }
}
