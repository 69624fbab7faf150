/*
 * Tests the plain-text reader opened directly from MainActivity. A text file is stored in a
 * temporary folder set as stubs.storage, a TextReaderFragment gets the book JSON in its arguments,
 * and the reader counts as ready when chipSixth shows the expected page label. The first test
 * pages a 12000-character text, searches it in SearchFragment, which takes the reader's container,
 * and opens a hit. The second checks that colour, option visibility and the chosen filter reach
 * the reader's settings.
 */
package app.bookreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.activities.MainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.base.Screens;
import app.utils.FilterOptions;
import app.books.Wait;

@RunWith(RobolectricTestRunner.class)
public class TextReaderSearchTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void restoreStorage() {
        System.clearProperty("stubs.storage");
    }

    /**
     * Repeats "word " and cuts the result to exactly length characters, so filler(7) is "word wo".
     */
    private static String filler(int length) {
        StringBuilder builder = new StringBuilder();
        while (builder.length() < length) {
            builder.append("word ");
        }
        return builder.substring(0, length);
    }

    /** Stores books/<id>.txt, starts the app and opens the text reader on it, showing the given page label. */
    private TextReaderFragment open(String id, String text, String label) throws Exception {
        File storage = folder.newFolder();
        File file = new File(storage, "books/" + id + ".txt");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        System.setProperty("stubs.storage", storage.getPath());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.until(() -> App.ready);
        TextReaderFragment reader = new TextReaderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("book", "{\"id\":\"" + id + "\",\"name\":\"Walk\",\"type\":11}");
        activity.replaceFragment(reader, bundle, true);
        // Returns only when chipSixth shows the expected label, for example 1 - 3 for a text split
        // into three pages.
        Wait.until(() -> reader.binding != null && label.equals(reader.binding.chipSixth.getText().toString()));
        return reader;
    }

    @Test
    public void aLongTextIsPagedAndASearchHitOpensItsPage() throws Exception {
        // 12000 characters: pages of 5000, 5000 and 2000; "needle" on the first and the third page.
        String text = filler(100) + "needle" + filler(10000 - 106) + "needle" + filler(2000 - 6);
        // The total is 100 + 6 + 9894 + 6 + 1994 = 12000 characters. The hits start at offsets 100
        // and 100 + 6 + 9894 = 10000, the first character of page 3.
        TextReaderFragment reader = open("t9", text, "1 - 3");
        MainActivity activity = (MainActivity) reader.requireActivity();

        // Paging back on page 1 and forward on page 3 both leave the page unchanged.
        reader.binding.chipSecond.performClick();
        assertEquals("1 - 3", reader.binding.chipSixth.getText().toString());
        reader.binding.chipFourth.performClick();
        assertEquals("2 - 3", reader.binding.chipSixth.getText().toString());
        reader.binding.chipThird.performClick();
        assertEquals("3 - 3", reader.binding.chipFifth.getText().toString());
        reader.binding.chipFourth.performClick();
        assertEquals("3 - 3", reader.binding.chipSixth.getText().toString());

        // The search button of the reader opens the in-book search.
        reader.binding.iconEighth.performClick();
        // The search fragment replaces the reader in the same container, so it is looked up by the
        // reader's id.
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentById(reader.getId()) instanceof SearchFragment);
        SearchFragment search = (SearchFragment) activity.getSupportFragmentManager().findFragmentById(reader.getId());
        Wait.until(search::isResumed);
        search.binding.searchInput.setText("needle");
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        // Result page numbers count from 0, so the hit on page 3 reports 2.
        assertEquals(2, search.results.size());
        assertEquals(Integer.valueOf(2), search.viewModel.resultCount.get());
        assertEquals(2, search.results.get(1).page);
        // A snippet starts with the 50 characters before the hit, here filler(100).substring(50).
        // It then marks the hit in red font tags and ends with an ellipsis.
        assertTrue(search.results.get(0).text.startsWith(filler(100).substring(50) + "<font color='red'>needle</font>"));
        assertTrue(search.results.get(0).text.endsWith("..."));

        // A tap on the second result (the hit on page 3) opens the reader there.
        RecyclerView list = search.binding.resultsList;
        assertEquals(2, list.getChildCount());
        // A down event and an up event 50 ms apart, at the centre of the second row, are sent to
        // the list itself, the way a finger tap reaches it.
        View hit = list.getChildAt(1);
        float x = hit.getLeft() + hit.getWidth() / 2f;
        float y = hit.getTop() + hit.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // A new TextReaderFragment, not the one the search started from, must take over the
        // container.
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentById(reader.getId()) instanceof TextReaderFragment
                && activity.getSupportFragmentManager().findFragmentById(reader.getId()) != reader);
        TextReaderFragment shown = (TextReaderFragment) activity.getSupportFragmentManager().findFragmentById(reader.getId());
        // The new reader must open on page 3 of 3.
        Wait.until(() -> shown.binding != null && "3 - 3".equals(shown.binding.chipSixth.getText().toString()));
    }

    @Test
    public void thePickedTextColourAndTheChosenFontReachThePage() throws Exception {
        TextReaderFragment reader = open("t8", filler(300), "1 - 1");

        // The button opens a colour dialog. The colour of swatch 2 must reach both the settings
        // and the page's text colour after Ok.
        reader.binding.iconFifth.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        int color = Screens.tapSwatch(dialog, 2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any work the dialog posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(color), reader.textReaderSettings.textColor.get());
        assertEquals(color, reader.binding.titleFirst.getCurrentTextColor());

        // A tap on the page shows the reader's options, a second one hides them.
        reader.binding.titleFirst.performClick();
        assertEquals(Boolean.TRUE, reader.textReaderSettings.optionsVisible.get());
        reader.binding.titleFirst.performClick();
        assertEquals(Boolean.FALSE, reader.textReaderSettings.optionsVisible.get());

        // The idle lets any posted selection callback run; position 1 must become
        // FilterOptions.options[1].
        reader.binding.sortSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FilterOptions.options[1], reader.textReaderSettings.selectedFilter);
    }
}
