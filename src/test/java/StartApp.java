/*
 * Robolectric test that starts the launcher activity with native graphics and advances the main
 * looper before anything is measured, so content posted during start is already in the view tree.
 * It then lays the window out at a fixed size before drawing, because drawing an unlaid-out tree
 * would produce an empty image. printTexts walks the tree depth-first.
 */
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valraro.makeyourbook.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README "Start"): starts the app as Android does (App, then the launcher
 * MainActivity), lets the main looper run until the first screen settles, prints the texts on
 * screen and writes a PNG of the window to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Twenty steps of 500 ms advance the simulated clock by ten seconds in all, letting
        // delayed posts fire.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        View root = activity.getWindow().getDecorView();
        // Exact specs give the window the same 1080 by 1920 size as the bitmap it is drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        System.out.println("---- on screen ----");
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory; if the target folder does not
        // exist, the stream constructor throws and the test fails.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("---- window written to " + png.getAbsolutePath() + " ----");
    }

    private static void printTexts(View view) {
        // Returning here skips the whole subtree, so texts under a GONE or INVISIBLE parent are
        // never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Checked before the ViewGroup case, so a view that is both prints its own text and then
        // its children's.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
