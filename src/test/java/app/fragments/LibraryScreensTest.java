/*
 * Drives the library screens in MainActivity against stub data built by Screens.books. Each test
 * opens a screen with Screens.open, then follows its books or articles list and its pager fields
 * (last_page, last_key and current_page) as the user scrolls, taps a chip or taps an item.
 * scrollToEnd scrolls far past the end and idles, so the next-page request can start and finish.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import androidx.recyclerview.widget.RecyclerView;

import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.activities.BookActivity;
import com.valraro.makeyourbook.activities.MainActivity;
import com.valraro.makeyourbook.data.Article;
import com.valraro.makeyourbook.data.Book;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import app.author.AboutAuthorFragment;
import app.base.Screens;
import app.databinding.ChipBarBinding;
import app.databinding.ItemLibraryBindingImpl;
import app.databinding.LibraryBinding;

/** The library lists: 30 a page after the cursor key, the next page at the end of the list, none past the last. */
@RunWith(RobolectricTestRunner.class)
public class LibraryScreensTest {

    private static void scrollToEnd(RecyclerView list) {
        // A million pixels is far more than any list here holds, so the scroll stops at the
        // bottom.
        list.scrollBy(0, 1000000);
        Screens.idle();
    }

    @Test
    public void ebooksPageByThirtyAndStopAtTheLastPage() throws Exception {
        // 65 books at thirty a page make pages of 30, 30 and 5, so last_page is 3.
        Screens.database(new JSONObject().put("e-books", Screens.books("b", 65, 10))
                .put("counts", new JSONObject().put("e-books", 65)));
        MainActivity activity = Screens.start();
        EbooksFragment screen = Screens.open(activity, new EbooksFragment(), null);
        Screens.until(() -> screen.books.size() == 30);
        assertEquals(3, screen.pager.last_page);
        // last_key is the id of the last book on page 1, b30, after which the next page starts.
        assertEquals("b30", screen.pager.last_key);

        // The end is reached twice before the next page arrives: one request only.
        RecyclerView list = screen.binding.recyclerView;
        // Down to the end, back up 50 px and down again before any idle: the second arrival at the
        // end must not start a second request for page 2.
        list.scrollBy(0, 1000000);
        list.scrollBy(0, -50);
        list.scrollBy(0, 1000000);
        Screens.until(() -> screen.books.size() == 60);
        // Sixty distinct ids show that page 2 was added once, not twice.
        Set<String> ids = new HashSet<>();
        for (Book book : screen.books) {
            ids.add(book.id);
        }
        assertEquals(60, ids.size());

        scrollToEnd(list);
        Screens.until(() -> screen.books.size() == 65);
        // A scroll at the end of page 3 asks for nothing more: current_page stays 3, and the list
        // and the adapter both hold 65.
        scrollToEnd(list);
        assertEquals(3, screen.pager.current_page);
        assertEquals(65, screen.books.size());
        assertEquals(65, list.getAdapter().getItemCount());
    }

    @Test
    public void aChipOpensItsSection() throws Exception {
        JSONObject pdfs = new JSONObject().put("p01", new JSONObject().put("name", "Atlas").put("author", "Ann")
                .put("author_id", "a1").put("type", 12).put("category", "maps").put("download_link", "files/p.pdf")
                .put("format", "pdf").put("size", "1 MB"));
        // Two e-books and one PDF book, so each screen's list size is known in advance.
        Screens.database(new JSONObject().put("e-books", Screens.books("b", 2, 10)).put("pdf-books", pdfs)
                .put("counts", new JSONObject().put("e-books", 2).put("pdf-books", 1)));
        MainActivity activity = Screens.start();
        EbooksFragment screen = Screens.open(activity, new EbooksFragment(), null);
        Screens.until(() -> screen.books.size() == 2);
        // The e-books screen reports section 1; chipThird replaces it with PdfBooksFragment, which
        // must report section 3.
        assertEquals(1, (int) screen.viewModel.section.get());

        ((ChipBarBinding) ((LibraryBinding) screen.binding).topMenu).chipThird.performClick();
        Screens.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PdfBooksFragment);
        PdfBooksFragment pdf = (PdfBooksFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        Screens.until(() -> pdf.books.size() == 1);
        assertEquals("p01", pdf.books.get(0).id);
        assertEquals(3, (int) pdf.viewModel.section.get());
    }

    @Test
    public void aBookOpensItsDetailsAndItsAuthorTheAuthorPage() throws Exception {
        Screens.database(new JSONObject().put("e-books", Screens.books("b", 2, 10))
                .put("counts", new JSONObject().put("e-books", 2))
                .put("authors", new JSONObject().put("a1", new JSONObject().put("name", "Ann"))));
        MainActivity activity = Screens.start();
        EbooksFragment screen = Screens.open(activity, new EbooksFragment(), null);
        Screens.until(() -> screen.binding.recyclerView.getChildCount() == 2);
        ItemLibraryBindingImpl item = DataBindingUtil.getBinding(screen.binding.recyclerView.getChildAt(0));

        // containerView starts BookActivity with the book passed as a string extra that contains
        // its id.
        item.containerView.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookActivity.class.getName(), details.getComponent().getClassName());
        assertTrue(details.getStringExtra("book").contains("b01"));

        // The author name opens AboutAuthorFragment in the same container, which then shows the
        // stubbed name Ann.
        item.authorNameView.performClick();
        Screens.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AboutAuthorFragment);
        AboutAuthorFragment page = (AboutAuthorFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        Screens.until(() -> "Ann".equals(page.binding.authorName.getText().toString()));
    }

    @Test
    public void articlesPageTheSameWay() throws Exception {
        JSONObject articles = new JSONObject();
        // Articles r01 to r31: 30 on page 1 and 1 on page 2.
        for (int i = 1; i <= 31; i++) {
            articles.put(String.format("r%02d", i), new JSONObject().put("title", "Article " + i)
                    .put("author", "Ann").put("author_id", "a1"));
        }
        Screens.database(new JSONObject().put("articles", new JSONObject().put("8992", articles)));
        MainActivity activity = Screens.start();
        ArticlesFragment screen = Screens.open(activity, new ArticlesFragment(), null);
        Screens.until(() -> screen.articles.size() == 30);
        // ArticlesFragment reports section 5.
        assertEquals(5, (int) screen.viewModel.section.get());

        scrollToEnd(screen.binding.recyclerView);
        Screens.until(() -> screen.articles.size() == 31);
        // Index 30 is the 31st article, the only one on page 2.
        Article last = screen.articles.get(30);
        assertEquals("r31", last.id);
    }
}
