/*
 * Polls the condition, running the main looper's queued tasks and sleeping 10 ms between checks,
 * and fails the test after ten seconds.
 */
package app.books;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until a condition holds (work done on other threads posts back to it). */
public final class Wait {
    public static void until(BooleanSupplier condition) {
        // Ten-second deadline; fail throws an AssertionError, which ends the loop.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Idling the main looper delivers callbacks that other threads posted to it; without
            // this, LiveData and listener results would never arrive.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt is rethrown unchecked because until declares no checked
                // exceptions.
                throw new RuntimeException(e);
            }
        }
    }
}
