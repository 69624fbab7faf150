/*
 * Helpers for the Robolectric UI tests. database(...) writes a JSON tree to a temp file and names
 * it in the stubs.database system property, so the tree set last before a start or refresh is the
 * data the app reads. start and open create a screen and run the main looper, and tap and drag
 * send touch events through the window. until keeps running the looper until a condition holds or
 * ten real seconds pass.
 */
package app.base;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.activities.MainActivity;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test support: a database file for the stand-in, the app started as a user starts it, a screen opened. */
public final class Screens {

    /** Writes the tree to a temp file and points the database stand-in at it. */
    public static void database(JSONObject tree) throws Exception {
        database(tree.toString());
    }

    /** Writes the JSON text to a temp file and points the database stand-in at it. */
    public static void database(String json) throws Exception {
        // A new temp file on each call, deleted when the JVM exits; the property below is
        // replaced, so earlier files are simply no longer named.
        File file = File.createTempFile("database", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("stubs.database", file.getPath());
    }

    /** n books keyed prefix01.., named "Name 01".., by author a1 ("Ann"), of the given type. */
    public static JSONObject books(String prefix, int n, int type) throws Exception {
        JSONObject node = new JSONObject();
        for (int i = 1; i <= n; i++) {
            // %02d zero-pads the index: prefix m with i = 1 gives m01, and from 100 the key has
            // three digits.
            String id = String.format("%s%02d", prefix, i);
            node.put(id, new JSONObject().put("name", "Name " + id).put("author", "Ann")
                    .put("author_id", "a1").put("type", type));
        }
        return node;
    }

    public static MainActivity start() {
        // setup() runs the activity through create, start and resume before the first looper step.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** The app started again from scratch (App.ready cleared, so it signs in anew), the main looper run once. */
    public static MainActivity startAfresh() {
        // Runs one idle() pass with no simulated time added, unlike start().
        App.ready = false;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The main looper run once, then the screen in the activity's container. */
    public static Fragment shown(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    public static <T extends Fragment> T open(MainActivity activity, T fragment, Bundle arguments) {
        // The screen lands only once the looper runs, which idle() does before the fragment is
        // returned.
        activity.replaceFragment(fragment, arguments, true);
        idle();
        return fragment;
    }

    /** Taps swatch n of an open colour picker dialog (its views tagged with their colour) and returns the colour. */
    public static int tapSwatch(AlertDialog dialog, int n) {
        // Swatches are collected in depth-first tree order, so n counts from the first tagged
        // view; an n past the end throws IndexOutOfBoundsException.
        List<View> found = new ArrayList<>();
        swatches(dialog.getWindow().getDecorView(), found);
        found.get(n).performClick();
        return (Integer) found.get(n).getTag();
    }

    private static void swatches(View view, List<View> found) {
        // A tagged view's children are not searched.
        if (view.getTag() instanceof Integer) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                swatches(group.getChildAt(i), found);
            }
        }
    }

    /**
     * A finger tap on the view's centre, sent as touch events through the window that holds it,
     * so a view laid on top takes it as it would take a user's tap.
     */
    public static void tap(View view) {
        drag(view, 0);
    }

    /** A finger put on the view's centre, moved down by distance pixels and lifted, through the window. */
    public static void drag(View view, int distance) {
        // Runs the looper first, so the view's position and size come from its latest layout.
        idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre in window coordinates, the system the root view hit-tests in.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // Dispatching at the root lets the window choose the touched view, so an overlay takes the
        // touch as it would a user's.
        View window = view.getRootView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A distance of 0 sends no moves, which makes a tap; 300 sends ten moves of 30 px, 20 ms
        // apart, ending at y + 300.
        for (int step = 1; distance != 0 && step <= 10; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20, MotionEvent.ACTION_MOVE, x, y + step * distance / 10f, 0));
        }
        // Lifting at 250 ms and y + distance ends the gesture where the last move left it.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 250, MotionEvent.ACTION_UP, x, y + distance, 0));
        idle();
    }

    public static void idle() {
        // Advances the paused main looper's clock by 50 ms and runs every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the main looper until the condition holds (the stand-ins answer on it). */
    public static void until(BooleanSupplier condition) {
        // Ten seconds of wall-clock time, not looper time, bound the wait, and fail ends the test.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            idle();
            // The real sleep gives background threads time to post their results to the looper
            // before the next check.
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
