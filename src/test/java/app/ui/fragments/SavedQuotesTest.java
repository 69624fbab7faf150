/*
 * Checks the saved quotes screen hosted in MainActivity. One test opens it for a book and follows
 * its list as rows are inserted into and deleted from the Room database on the database executor.
 * The other opens it with no arguments and expects the container to fall back to the home screen.
 * Both wait for App.ready before replacing the fragment.
 */
package app.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.activities.MainActivity;
import com.valraro.makeyourbook.storages.MyRoomDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import records.RecordEntry;
import app.books.Wait;

@RunWith(RobolectricTestRunner.class)
public class SavedQuotesTest {
    @Test
    public void theListIsEmptyFirstAndShowsAQuoteOnceSaved() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.until(() -> App.ready);
        UserQuotesFragment fragment = new UserQuotesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("book", "{\"id\":\"b1\",\"name\":\"Rivers\",\"type\":11}");
        activity.replaceFragment(fragment, bundle, true);
        // The adapter existing and the empty view being visible together show that the first load
        // has finished with no quotes.
        Wait.until(() -> fragment.adapter != null && fragment.binding.noSavedQuotesView.getVisibility() == View.VISIBLE);
        assertEquals(0, fragment.quotes.size());

        String json = "{\"text\":\"Keep going\",\"author\":\"Ann\"}";
        // The insert runs on the database executor, off the main thread, so the fragment's list
        // updates later; hence the wait below.
        MyRoomDatabase.databaseExecutor.execute(() -> fragment.quotesViewModel.repository.dao.insert(new RecordEntry(json)));
        Wait.until(() -> fragment.quotes.size() == 1);
        assertEquals("Keep going", fragment.quotes.get(0).text);
        // With one quote present the empty view is hidden and the recycler's adapter reports one
        // item.
        assertEquals(View.GONE, fragment.binding.noSavedQuotesView.getVisibility());
        assertEquals(1, fragment.binding.savedQuotesRecycler.getAdapter().getItemCount());

        // The database outlives the test: the saved quote goes again.
        MyRoomDatabase.databaseExecutor.execute(() -> fragment.quotesViewModel.repository.dao.deleteById(json));
        Wait.until(() -> fragment.quotes.isEmpty());
    }

    @Test
    public void withoutABookTheScreenGoesBack() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.until(() -> App.ready);
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // With null arguments there is no book to show. After the main looper runs, the container
        // must hold the earlier home fragment again with an empty back stack.
        activity.replaceFragment(new UserQuotesFragment(), null, true);
        shadowOf(Looper.getMainLooper()).idle();
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) == home);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }
}
