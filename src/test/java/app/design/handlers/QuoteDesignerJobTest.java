/*
 * Drives the quote screens the way a user reaches them, starting from a stubbed database and from
 * activities built out of recorded intents. savedQuotesOfABook walks from the home screen through
 * a book's details to that book's saved-quotes list. card and cardIndex find a listed quote by its
 * text, and designerInABook writes a saved quote to Room and then opens it in the designer. The
 * field stored shares the last quote written to Room with the @After step, which deletes that row
 * so the next test starts without it.
 */
package app.design.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.activities.BookActivity;
import com.valraro.makeyourbook.activities.MainActivity;
import com.valraro.makeyourbook.activities.QuoteActivity;
import com.valraro.makeyourbook.activities.UserQuotesActivity;
import com.valraro.makeyourbook.storages.MyRoomDatabase;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.base.HomeFragment;
import app.base.Screens;
import app.databinding.FragmentAboutBookBindingImpl;
import app.databinding.ItemQuoteBinding;
import app.databinding.QuoteEditorBinding;
import app.ui.fragments.AboutBookFragment;
import app.ui.fragments.UserQuotesFragment;
import records.RecordEntry;

/** The quote jobs from the start: the designer opened from a book's saved quotes, its settings panel, a quote card's save icon. */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so that the home screen's collection row is in view.
@Config(qualifiers = "h800dp")
public class QuoteDesignerJobTest {
    /**
     * The quote JSON inserted as a RecordEntry; designerInABook also puts this exact string in
     * stored, so forget deletes by the same string.
     */
    private static final String SAVED = "{\"text\":\"Keep going\",\"author\":\"Ann\"}";
    /** The saved quote the test leaves in the database, which outlives the test. */
    private String stored;

    /**
     * Runs after every test, failed or not: it clears the stubs.database system property and
     * removes any row the test left in Room.
     */
    @After
    public void forget() throws Exception {
        System.clearProperty("stubs.database");
        // Copied into a local because the lambda below needs an effectively final variable.
        String data = stored;
        if (data != null) {
            // The delete runs on the database's own executor, and get() blocks until it has
            // finished, so the row is gone before the next test starts and an exception from the
            // delete surfaces here.
            MyRoomDatabase.databaseExecutor.submit(() -> MyRoomDatabase.getInstance(RuntimeEnvironment.getApplication()).recordEntryDao().deleteById(data)).get();
        }
    }

    /** Starts the app, taps the book on the home screen, then "Bookmark" on its details: the book's saved quotes. */
    private static UserQuotesFragment savedQuotesOfABook() throws Exception {
        // One collection, Classics, holding books made by Screens.books with the prefix c, so the
        // home screen has a collection row whose first book the walk can tap.
        JSONObject collections = new JSONObject().put("c1", new JSONObject().put("name", "Classics").put("books", Screens.books("c", 1, 11)));
        Screens.database(new JSONObject().put("home", new JSONObject().put("most_read", Screens.books("m", 1, 11))
                .put("collections", collections).put("authors", new JSONObject())));
        MainActivity main = Screens.start();
        Screens.until(() -> Screens.shown(main) instanceof HomeFragment);
        HomeFragment home = (HomeFragment) Screens.shown(main);
        Screens.until(() -> home.binding.firstRecyclerView.getChildCount() > 0);
        // The books are in the nested list found by R.id.recycler inside the first row of
        // firstRecyclerView; the tap on its first child opens that book.
        RecyclerView books = home.binding.firstRecyclerView.getChildAt(0).findViewById(R.id.recycler);
        Screens.tap(books.getChildAt(0));
        // Robolectric records the intent instead of starting the activity, so BookActivity is
        // built by hand from that intent and brought through setup().
        Intent intent = shadowOf(main).getNextStartedActivity();
        BookActivity book = Robolectric.buildActivity(BookActivity.class, intent).setup().get();
        // isResumed is checked as well, so the tap below lands on a fragment that has finished
        // starting.
        Screens.until(() -> Screens.shown(book) instanceof AboutBookFragment && Screens.shown(book).isResumed());
        Screens.tap(((FragmentAboutBookBindingImpl) ((AboutBookFragment) Screens.shown(book)).binding).bookmarkIcon);
        Screens.until(() -> Screens.shown(book) instanceof UserQuotesFragment);
        return (UserQuotesFragment) Screens.shown(book);
    }

    /** The card of the listed quote with this text. */
    private static ItemQuoteBinding card(RecyclerView list, String text) {
        // Waits until a child with that text is bound, then looks the index up again to fetch its
        // binding; only children currently attached to the list are searched, so the card must be
        // on screen.
        Screens.until(() -> cardIndex(list, text) >= 0);
        return DataBindingUtil.getBinding(list.getChildAt(cardIndex(list, text)));
    }

    /**
     * Scans the attached children, not the adapter's items, so a quote scrolled out of view gives
     * -1; each child must have been inflated with data binding, since getBinding returns null
     * otherwise.
     */
    private static int cardIndex(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ItemQuoteBinding card = DataBindingUtil.getBinding(list.getChildAt(i));
            if (text.equals(card.quoteText.getText().toString())) {
                return i;
            }
        }
        return -1;
    }

    /** A tap on the text of a book's saved quote opens the designer in BookActivity. */
    private QuoteFragment designerInABook() throws Exception {
        // Set before the insert, so forget removes the row even if the walk below fails.
        stored = SAVED;
        // execute queues the insert without waiting; the saved-quotes screen reached afterwards
        // reads it back, and card waits until the quote appears.
        MyRoomDatabase.databaseExecutor.execute(() -> MyRoomDatabase.getInstance(RuntimeEnvironment.getApplication()).recordEntryDao().insert(new RecordEntry(SAVED)));
        UserQuotesFragment list = savedQuotesOfABook();
        FragmentActivity book = list.requireActivity();
        // The tap goes on the quote's text, which is what opens the designer.
        Screens.tap(card(list.binding.savedQuotesRecycler, "Keep going").quoteText);
        // A non-null viewModel marks the designer as ready, so callers can use its binding at
        // once.
        Screens.until(() -> Screens.shown(book) instanceof QuoteFragment && ((QuoteFragment) Screens.shown(book)).viewModel != null);
        return (QuoteFragment) Screens.shown(book);
    }

    @Test
    public void saveInTheDesignerOfABookWritesTheImage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted up front, so the save can write the file.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        QuoteFragment designer = designerInABook();
        assertTrue(designer.requireActivity() instanceof BookActivity);
        // greenRow saves the card; the result is checked both by the toast text and by the file
        // count.
        Screens.tap(designer.binding.greenRow);
        assertEquals(app.getString(R.string.quote_saved_in_storage), ShadowToast.getTextOfLatestToast());
        // The image is expected in a folder named after the package, under the shared Pictures
        // directory; exactly one file means one save wrote one image.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), app.getPackageName());
        assertEquals(1, dir.listFiles().length);
    }

    @Test
    public void theSettingsIconShowsAndHidesThePanel() throws Exception {
        // resetIcon toggles mAppLogoView between INVISIBLE and VISIBLE, so a second tap returns it
        // to where it started.
        QuoteFragment designer = designerInABook();
        QuoteEditorBinding binding = (QuoteEditorBinding) designer.binding;
        assertEquals(View.INVISIBLE, binding.mAppLogoView.getVisibility());
        Screens.tap(binding.resetIcon);
        assertEquals(View.VISIBLE, binding.mAppLogoView.getVisibility());
        Screens.tap(binding.resetIcon);
        assertEquals(View.INVISIBLE, binding.mAppLogoView.getVisibility());
        // The signature box starts as the signature shows: checked; a tap hides the signature.
        Screens.tap(binding.mBoldCheckBox);
        // The hidden signature row is GONE, so it also stops taking space in the layout.
        assertEquals(View.GONE, binding.alphaRow.getVisibility());
    }

    @Test
    public void aCardsSaveIconOpensTheEditorWhoseSaveListsTheQuote() throws Exception {
        // A single quote, q1, by Ann with author_id a1; no home data is stubbed for this part.
        Screens.database("{\"quotes\":{\"q1\":{\"text\":\"Rivers run\",\"author\":\"Ann\",\"author_id\":\"a1\"}}}");
        MainActivity main = Screens.start();
        // main.binding.image opens the quotes screen, QuoteActivity, whose intent is recorded and
        // built by hand below.
        Screens.tap(main.binding.image);
        QuoteActivity quotes = Robolectric.buildActivity(QuoteActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // A non-null pager shows the list fragment has loaded; a tap on its root view then opens
        // the paged list.
        Screens.until(() -> Screens.shown(quotes) instanceof QuoteListFragment && ((QuoteListFragment) Screens.shown(quotes)).pager != null);
        Screens.tap(Screens.shown(quotes).requireView());
        Screens.until(() -> Screens.shown(quotes) instanceof PagedQuotesFragment);
        PagedQuotesFragment paged = (PagedQuotesFragment) Screens.shown(quotes);
        // saveButton starts UserQuotesActivity with the quote's text filled in.
        Screens.tap(card(paged.binding.quotesList, "Rivers run").saveButton);

        Intent intent = shadowOf(quotes).getNextStartedActivity();
        UserQuotesActivity editor = Robolectric.buildActivity(UserQuotesActivity.class, intent).setup().get();
        assertEquals("Rivers run", editor.binding.inputText.getText().toString());
        // The text is changed before the save, so the check below proves the edited text is what
        // gets stored.
        editor.binding.inputText.setText("Rivers run deep");
        Screens.tap(editor.binding.buttonRight);
        // isFinishing shows that buttonRight saved the quote and closed the editor.
        assertTrue(editor.isFinishing());
        // The saved quote is checked along the user's own path, in a book's saved quotes; the walk
        // stubs its own home data, and the quote still lists because it lives in Room.
        UserQuotesFragment list = savedQuotesOfABook();
        ItemQuoteBinding saved = card(list.binding.savedQuotesRecycler, "Rivers run deep");
        // stored takes the card's quote as a string so forget deletes this row too; the author is
        // kept through the edit.
        stored = saved.quote.toString();
        assertEquals("Ann", saved.authorText.getText().toString());
    }
}
