/*
 * Checks the e-book reader end to end. A zip with one entry is written into a temporary folder
 * named by the stubs.storage property, BookActivity opens on the book's details, and Read replaces
 * them with BookReaderFragment in the same container. The first test covers chapter order,
 * changing chapters with the seek bar and the drawer, and bold and colour settings reaching the
 * HTML loaded into the web view. The second checks that a zip without usable chapters leaves the
 * reader at status 2 with no drawer; the property is cleared after each test.
 */
package app.bookreader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.activities.BookActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.base.Screens;
import app.databinding.FragmentAboutBookBindingImpl;
import app.ui.fragments.AboutBookFragment;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.books.Wait;

@RunWith(RobolectricTestRunner.class)
public class EBookReaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void restoreStorage() {
        System.clearProperty("stubs.storage");
    }

    /**
     * Each call makes a fresh folder and points the property at it, so one test can open several
     * books; the book is stored as books/<id>.zip under that folder.
     */
    private BookReaderFragment open(String id, String entry, String text) throws Exception {
        File storage = folder.newFolder();
        File zip = new File(storage, "books/" + id + ".zip");
        zip.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry(entry));
            out.write(text.getBytes("UTF-8"));
            out.closeEntry();
        }
        // The property is set before BookActivity is built, so everything the activity does
        // afterwards runs against this folder.
        System.setProperty("stubs.storage", storage.getPath());
        // "Read" on the book's details page opens the reader.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookActivity.class).putExtra("book",
                "{\"id\":\"" + id + "\",\"name\":\"Harbour\",\"author\":\"Ann\",\"img\":\"books-images/" + id + ".jpg\",\"type\":10}");
        BookActivity activity = Robolectric.buildActivity(BookActivity.class, intent).setup().get();
        Wait.until(() -> App.ready && activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AboutBookFragment);
        AboutBookFragment details = (AboutBookFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Read is tapped only when the details fragment is resumed and its book is bound; tapping
        // earlier could find no book to open.
        Wait.until(() -> details.isResumed() && details.binding.book != null);
        ((FragmentAboutBookBindingImpl) details.binding).actionButton.performClick();
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof BookReaderFragment);
        BookReaderFragment fragment = (BookReaderFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        return fragment;
    }

    @Test
    public void aStoredBookOpensWithItsChaptersInFileOrderAndTheSeekBarChangesChapter() throws Exception {
        BookReaderFragment reader = open("r1", "content.json", "{\"chapters\":{\"zeta\":\"First\",\"alpha\":\"Second\"},"
                + "\"contents\":{\"zeta\":\"<p>One</p>\",\"alpha\":\"<p>Two</p>\"}}");
        Wait.until(() -> reader.drawer != null);
        // The keys keep the order they have in content.json, zeta before alpha, not alphabetical
        // order.
        assertArrayEquals(new String[]{"zeta", "alpha"}, reader.controls.chapterKeys);
        assertEquals(2, reader.drawer.getDrawerItems().size());
        assertEquals("<p>One</p>", reader.contentView.text);
        // Progress is a chapter index: 1 selects the second key, alpha, whose content is
        // <p>Two</p>.
        reader.binding.fontSizeSeekBar.setProgress(1);
        Wait.until(() -> "<p>Two</p>".equals(reader.contentView.text));
        assertEquals("alpha", reader.selectedChapter);

        // A chapter chosen in the drawer is shown.
        RecyclerView chapters = reader.drawer.getRecyclerView();
        // Idling the main looper lets the drawer's RecyclerView lay out its rows, so getChildAt(0)
        // is not null.
        shadowOf(Looper.getMainLooper()).idle();
        chapters.getChildAt(0).performClick();
        Wait.until(() -> "<p>One</p>".equals(reader.contentView.text));
        assertEquals("zeta", reader.selectedChapter);
        // The drawer click must have moved the bar back to 0. If it had stayed at 1, setting 1
        // again would fire no change and Two would not return.
        reader.binding.fontSizeSeekBar.setProgress(1);
        Wait.until(() -> "<p>Two</p>".equals(reader.contentView.text));

        // The bold toggle of the reader settings restyles the page shown.
        reader.binding.searchButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records the last HTML handed to the web view; bold must appear in the page
        // that holds the current chapter.
        String page = shadowOf(reader.binding.contentWebView).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("font-weight:bold") && page.contains("<p>Two</p>"));

        // The colour picker of the reader settings colours the page text.
        reader.binding.menuButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The colour returned for swatch 0 is the value that Ok must store in the settings and
        // write into the page.
        int color = Screens.tapSwatch(dialog, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(color), reader.ebookReaderSettings.textColor.get());
        // The mask drops the alpha byte and %06X pads to six upper-case hex digits, so 0xFF00A0FF
        // is expected as color:#00A0FF.
        assertTrue(shadowOf(reader.binding.contentWebView).getLastLoadDataWithBaseURL().data
                .contains(String.format("color:#%06X", 0xFFFFFF & color)));

        // The menu button is shown once the drawer is built (Robolectric does not run the slide).
        assertEquals(View.VISIBLE, reader.binding.coverImage.getVisibility());
        assertTrue(reader.binding.coverImage.hasOnClickListeners());
    }

    @Test
    public void aZipWithoutContentOrChaptersShowsTheErrorState() throws Exception {
        BookReaderFragment reader = open("r2", "other.txt", "no book here");
        // A zip holding only other.txt has no content.json; the reader must settle at status 2 and
        // never build the drawer.
        Wait.until(() -> reader.viewModel != null && Integer.valueOf(2).equals(reader.viewModel.status.get()));
        assertNull(reader.drawer);

        // The second book gets its own folder and activity; an empty chapters map must end the
        // same way as a missing entry.
        BookReaderFragment empty = open("r3", "content.json", "{\"chapters\":{},\"contents\":{}}");
        Wait.until(() -> empty.viewModel != null && Integer.valueOf(2).equals(empty.viewModel.status.get()));
        assertNull(empty.drawer);
    }
}
