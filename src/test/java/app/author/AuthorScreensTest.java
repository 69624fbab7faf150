/*
 * UI tests of the authors grid and the author page, both driven through Screens against a JSON
 * tree. Author a1 has 35 books (33 of type 10 and two of type 12), and a2 has none. The first test
 * opens a1 from the grid. The second opens a1's page directly and then checks paging, scrolling,
 * the tab filter and the copy action, in that order, each step depending on the state the one
 * before left.
 */
package app.author;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.activities.MainActivity;
import com.valraro.makeyourbook.data.Book;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.base.Screens;
import app.databinding.AuthorHeaderBaseBinding;
import app.databinding.FragmentAboutAuthorBindingImpl;

/** The authors grid opens an author; the author page filters its books by tab and shows 30 at a time. */
@RunWith(RobolectricTestRunner.class)
public class AuthorScreensTest {

    private static JSONObject tree() throws Exception {
        // b01 to b33 share type 10; the two books added below differ only in type, so the tab
        // filter can be counted.
        JSONObject books = Screens.books("b", 33, 10);
        books.put("p1", new JSONObject().put("name", "Atlas").put("author", "Ann").put("author_id", "a1").put("type", 12)
                .put("category", "maps").put("download_link", "files/p.pdf").put("format", "pdf").put("size", "1 MB"));
        books.put("p2", new JSONObject().put("name", "Maps").put("author", "Ann").put("author_id", "a1").put("type", 12)
                .put("category", "maps").put("download_link", "files/p.pdf").put("format", "pdf").put("size", "1 MB"));
        // Bob has no books node, so the grid must also show an author with no books.
        JSONObject authors = new JSONObject()
                .put("a1", new JSONObject().put("name", "Ann").put("books", books))
                .put("a2", new JSONObject().put("name", "Bob"));
        return new JSONObject().put("authors", authors);
    }

    /**
     * The fragment now in the activity's container.
     */
    private static Object current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void theGridShowsTheAuthorsAndOpensOne() throws Exception {
        Screens.database(tree());
        MainActivity activity = Screens.start();
        AuthorsFragment screen = Screens.open(activity, new AuthorsFragment(), null);
        // Waits for both authors to load, then checks that the grid's section value is 4.
        Screens.until(() -> screen.authors.size() == 2);
        assertEquals(4, (int) screen.viewModel.section.get());
        RecyclerView grid = screen.binding.recyclerView;
        // Two children means both grid cells are bound and laid out, so getChildAt(0) can be
        // clicked.
        Screens.until(() -> grid.getChildCount() == 2);

        // The first cell is Ann; a1 is the first key in the authors node.
        AuthorHeaderBaseBinding first = DataBindingUtil.getBinding(grid.getChildAt(0));
        first.avatar.performClick();
        // The page counts only when it has its first 30 books, so the name checked below comes
        // from a1's data.
        Screens.until(() -> current(activity) instanceof AboutAuthorFragment
                && ((AboutAuthorFragment) current(activity)).books.size() == 30);
        AboutAuthorFragment page = (AboutAuthorFragment) current(activity);
        assertEquals("Ann", page.binding.authorName.getText().toString());
    }

    @Test
    public void theAuthorPageFiltersByTabAndShowsMore() throws Exception {
        Screens.database(tree());
        MainActivity activity = Screens.start();
        // The page is opened directly with author_id a1, as the grid would open it.
        android.os.Bundle arguments = new android.os.Bundle();
        arguments.putString("author_id", "a1");
        AboutAuthorFragment page = Screens.open(activity, new AboutAuthorFragment(), arguments);
        Screens.until(() -> page.books.size() == 30);
        assertEquals(View.VISIBLE, page.binding.moreText.getVisibility());

        // The click runs synchronously: 35 books minus the 30 shown leaves 5, so the list grows to
        // 35 and more hides because nothing is left.
        page.binding.moreText.performClick();
        assertEquals(35, page.books.size());
        assertEquals(View.GONE, page.binding.moreText.getVisibility());

        // Away from the top the header image hides; the avatar scrolls back to the top.
        Screens.idle();
        page.binding.scrollView.scrollTo(0, 500);
        assertEquals(View.INVISIBLE, page.binding.headerImage.getVisibility());
        // The avatar returns the scroll to 0 at once, with no looper run, and the header image
        // shows again.
        page.binding.authorAvatar.performClick();
        assertEquals(0, page.binding.scrollView.getScrollY());
        assertEquals(View.VISIBLE, page.binding.headerImage.getVisibility());

        // The chip narrows the list to the two type-12 books, p1 and p2, and sets section to 12,
        // so the filter works on all 35 loaded books.
        page.binding.infoChip.performClick();
        assertEquals(2, page.books.size());
        for (Book book : page.books) {
            assertEquals(12, book.type);
        }
        assertEquals(12, (int) page.viewModel.section.get());

        ((FragmentAboutAuthorBindingImpl) page.binding).mboundView3.performClick();
        // The click on mboundView3 copies text to the clipboard; the test checks only that it
        // starts with the author's name, a newline and an https link.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("Ann\nhttps://"));
    }
}
