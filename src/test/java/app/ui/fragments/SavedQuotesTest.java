package app.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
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

import java.util.function.BooleanSupplier;

import records.RecordEntry;

@RunWith(RobolectricTestRunner.class)
public class SavedQuotesTest {
    private static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Test
    public void theListIsEmptyFirstAndShowsAQuoteOnceSaved() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> App.ready);
        UserQuotesFragment fragment = new UserQuotesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("book", "{\"id\":\"b1\",\"name\":\"Rivers\",\"type\":11}");
        activity.replaceFragment(fragment, bundle, true);
        until(() -> fragment.adapter != null && fragment.binding.noSavedQuotesView.getVisibility() == View.VISIBLE);
        assertEquals(0, fragment.quotes.size());

        String json = "{\"text\":\"Keep going\",\"author\":\"Ann\"}";
        MyRoomDatabase.databaseExecutor.execute(() -> fragment.viewModel12.repository.dao.insert(new RecordEntry(json)));
        until(() -> fragment.quotes.size() == 1);
        assertEquals("Keep going", fragment.quotes.get(0).text);
        assertEquals(View.GONE, fragment.binding.noSavedQuotesView.getVisibility());
        assertEquals(1, fragment.binding.savedQuotesRecycler.getAdapter().getItemCount());

        // The database outlives the test: the saved quote goes again.
        MyRoomDatabase.databaseExecutor.execute(() -> fragment.viewModel12.repository.dao.deleteById(json));
        until(() -> fragment.quotes.isEmpty());
    }

    @Test
    public void withoutABookTheScreenGoesBack() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> App.ready);
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        activity.replaceFragment(new UserQuotesFragment(), null, true);
        shadowOf(Looper.getMainLooper()).idle();
        until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) == home);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }
}
