/*
 * Runs the two readers as a user reaches them. BookActivity is opened with a book JSON whose type
 * decides the reader: 10 gives BookReaderFragment and 11 gives TextReaderFragment. Read is tapped
 * on the details page, and articles are reached through the main screen's menu, list and card.
 * Before each test a temporary folder with a books subfolder is set as stubs.storage, and books
 * are found there as books/<id>.zip or books/<id>.txt. When the file is written only after the
 * reader opens, the retry message appears first.
 */
package app.bookreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.activities.BookActivity;
import com.valraro.makeyourbook.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.base.HomeFragment;
import app.base.Screens;
import app.databinding.AppBarBindingImpl;
import app.databinding.ArticleItemBaseBinding;
import app.databinding.FragmentAboutBookBindingImpl;
import app.databinding.LoadingBinding;
import app.fragments.ArticlesFragment;
import app.ui.fragments.AboutBookFragment;

/** The two readers as a user meets them: opened with Read on a book's details, or from the main screen's articles. */
@RunWith(RobolectricTestRunner.class)
public class ReaderJobsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File storage;

    @Before
    public void useStorage() throws Exception {
        // Each test gets its own folder. Books must exist before the reader opens, except in the
        // retry tests, which add them later.
        storage = folder.newFolder();
        new File(storage, "books").mkdirs();
        System.setProperty("stubs.storage", storage.getPath());
    }

    /**
     * Both properties are cleared so that no test inherits another test's storage or database.
     */
    @After
    public void restoreStorage() {
        System.clearProperty("stubs.storage");
        System.clearProperty("stubs.database");
    }

    /** Stores books/<id>.zip: an e-book of three chapters c1, c2, c3 reading One, Two, Three. */
    private void storeEBook(String id) throws Exception {
        // The single content.json entry holds a chapters map of titles and a contents map of HTML
        // under the same keys.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(new File(storage, "books/" + id + ".zip")))) {
            out.putNextEntry(new ZipEntry("content.json"));
            out.write(("{\"chapters\":{\"c1\":\"One\",\"c2\":\"Two\",\"c3\":\"Three\"},"
                    + "\"contents\":{\"c1\":\"<p>One</p>\",\"c2\":\"<p>Two</p>\",\"c3\":\"<p>Three</p>\"}}")
                    .getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
    }

    /** Opens the book's details in BookActivity and taps Read; returns the reader shown. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T read(String id, int type) {
        // The cast to T is unchecked: the caller's variable must match the reader that this type
        // opens, or a ClassCastException is thrown at the assignment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookActivity.class).putExtra("book",
                "{\"id\":\"" + id + "\",\"name\":\"Harbour\",\"author\":\"Ann\",\"img\":\"books-images/" + id + ".jpg\",\"type\":" + type + "}");
        BookActivity activity = Robolectric.buildActivity(BookActivity.class, intent).setup().get();
        Screens.until(() -> App.ready && Screens.shown(activity) instanceof AboutBookFragment
                && ((AboutBookFragment) Screens.shown(activity)).binding.book != null);
        Screens.tap(((FragmentAboutBookBindingImpl) ((AboutBookFragment) Screens.shown(activity)).binding).actionButton);
        // The helper waits until the details are gone rather than for a given class, so it works
        // for both readers.
        Screens.until(() -> !(Screens.shown(activity) instanceof AboutBookFragment));
        return (T) Screens.shown(activity);
    }

    /**
     * Returns the HTML most recently loaded into the reader's web view, as Robolectric records it.
     */
    private static String page(BookReaderFragment reader) {
        return shadowOf(reader.binding.contentWebView).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Does a depth-first search for a shown TextView whose text equals the given text. The first
     * match in child order wins, and null means there is none; views that are not ViewGroups fail
     * the loop condition at once.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aChapterOpensAtTheChosenTextSizeAndTheChapterBarShowsIt() throws Exception {
        storeEBook("e1");
        BookReaderFragment reader = read("e1", 10);
        Screens.until(() -> reader.drawer != null);
        // The text size bar to 24, then the chapter bar to the third chapter.
        reader.binding.scrollSeekBar.setProgress(24);
        reader.binding.fontSizeSeekBar.setProgress(2);
        Screens.until(() -> page(reader).contains("<p>Three</p>"));
        assertTrue(page(reader), page(reader).contains("font-size:24px"));
        assertEquals(2, reader.binding.fontSizeSeekBar.getProgress());
        // The label shows position over count: index 2 of three chapters reads 3 - 3.
        assertEquals("3 - 3", reader.binding.themeSepiaChip.getText().toString());
    }

    @Test
    public void nextAndPreviousOpenTheChapterAfterAndBefore() throws Exception {
        storeEBook("e2");
        BookReaderFragment reader = read("e2", 10);
        Screens.until(() -> "<p>One</p>".equals(reader.contentView.text));
        // "Next" above the page, then twice "Next" below it (the last chapter stays).
        Screens.tap(reader.binding.themeLightChip);
        assertEquals("<p>Two</p>", reader.contentView.text);
        Screens.tap(reader.binding.themeDarkChip);
        Screens.tap(reader.binding.themeDarkChip);
        assertEquals("<p>Three</p>", reader.contentView.text);
        // "Previous" below the page, then twice "Previous" above it (the first chapter stays).
        Screens.tap(reader.binding.firstModeChip);
        assertEquals("<p>Two</p>", reader.contentView.text);
        assertEquals(1, reader.binding.fontSizeSeekBar.getProgress());
        Screens.tap(reader.binding.secondModeChip);
        Screens.tap(reader.binding.secondModeChip);
        assertEquals("c1", reader.selectedChapter);
    }

    @Test
    public void aTapOnThePageShowsTheOptionsAndTheStylePanelOpens() throws Exception {
        // Type 11 reads books/t1.txt, which is written before the reader opens.
        Files.write(new File(storage, "books/t1.txt").toPath(), "A quiet page.".getBytes(StandardCharsets.UTF_8));
        TextReaderFragment reader = read("t1", 11);
        Screens.until(() -> "A quiet page.".contentEquals(reader.binding.titleFirst.getText()));
        // The first tap shows the options while the page stays visible. After the style panel
        // opens, the next tap hides the options again.
        Screens.tap(reader.binding.titleFirst);
        assertTrue(reader.binding.titleFirst.isShown());
        assertTrue(reader.binding.optionsContainer.isShown());
        // The "Text style" row opens the style panel.
        Screens.tap(reader.binding.optionsContainer);
        assertTrue(reader.binding.sortContainer.isShown());
        Screens.tap(reader.binding.titleFirst);
        assertFalse(reader.binding.optionsContainer.isShown());
        assertTrue(reader.binding.titleFirst.isShown());
    }

    @Test
    public void aMissingEBookShowsTheRetryMessageAndATapFetchesItAgain() throws Exception {
        // No zip is stored for e3, so loading fails and the retry message appears on the activity.
        BookReaderFragment reader = read("e3", 10);
        LoadingBinding retry = (LoadingBinding) ((BookActivity) reader.requireActivity()).binding.retryBinding;
        Screens.until(() -> retry.messageView.isShown());
        // The book is written only now, so content can appear only if the tap on the message loads
        // it again.
        storeEBook("e3");
        Screens.tap(retry.messageView);
        Screens.until(() -> "<p>One</p>".equals(reader.contentView.text));
        // A successful reload hides the retry message.
        assertFalse(retry.messageView.isShown());
    }

    @Test
    public void aMissingArticleShowsTheRetryMessageAndATapFetchesItAgain() throws Exception {
        // The database holds one article under the key r1; its text file does not exist until
        // after the retry message is shown.
        Screens.database("{\"articles\":{\"8992\":{\"r1\":{\"title\":\"Why we reread\",\"author\":\"Ann\",\"author_id\":\"a1\"}}}}");
        MainActivity activity = Screens.startAfresh();
        Screens.until(() -> Screens.shown(activity) instanceof HomeFragment);
        Screens.tap(((AppBarBindingImpl) activity.binding.appBarBinding).menuButton);
        // The Articles entry in the menu is found by its visible text.
        Screens.tap(withText(activity.binding.presenterBinding.getRoot(), "Articles"));
        // The wait ends when the list shows exactly one card, the single article in the database.
        Screens.until(() -> Screens.shown(activity) instanceof ArticlesFragment
                && ((ArticlesFragment) Screens.shown(activity)).binding.recyclerView.getChildCount() == 1);
        View card = ((ArticlesFragment) Screens.shown(activity)).binding.recyclerView.getChildAt(0);
        // The card's image opens TextReaderFragment; the test later writes books/r1.txt, named
        // after the article's key.
        Screens.tap(((ArticleItemBaseBinding) DataBindingUtil.getBinding(card)).articleImage);
        Screens.until(() -> Screens.shown(activity) instanceof TextReaderFragment);
        TextReaderFragment reader = (TextReaderFragment) Screens.shown(activity);
        LoadingBinding retry = (LoadingBinding) activity.binding.retryBinding;
        Screens.until(() -> retry.messageView.isShown());
        // The file is written after the message appears, so the text can only come from the tap
        // that follows.
        Files.write(new File(storage, "books/r1.txt").toPath(), "Rereading.".getBytes(StandardCharsets.UTF_8));
        Screens.tap(retry.messageView);
        Screens.until(() -> "Rereading.".contentEquals(reader.binding.titleFirst.getText()));
        assertFalse(retry.messageView.isShown());
    }
}
