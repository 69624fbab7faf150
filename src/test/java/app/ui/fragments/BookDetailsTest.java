package app.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.activities.BookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class BookDetailsTest {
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
    public void theDetailsShowTheBookAndTheFavouriteToggles() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookActivity.class)
                .putExtra("book", "{\"id\":\"d1\",\"name\":\"Rivers\",\"author\":\"Ann\",\"type\":11}");
        BookActivity activity = Robolectric.buildActivity(BookActivity.class, intent).setup().get();
        until(() -> App.ready && activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AboutBookFragment);
        AboutBookFragment details = (AboutBookFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        until(() -> details.isResumed() && details.viewModel11.book.getValue() != null);
        assertEquals("Rivers", details.viewModel11.book.getValue().name);

        details.binding.fourthImage.performClick();
        until(() -> Boolean.TRUE.equals(details.viewModel11.isFavorite.getValue()));
        details.binding.fourthImage.performClick();
        until(() -> Boolean.FALSE.equals(details.viewModel11.isFavorite.getValue()));
    }
}
