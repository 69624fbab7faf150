/*
 * Tests the view models against a stub database tree. @Before writes TREE through
 * Screens.database, and @After clears the stubs.database system property so other tests fall back
 * to the default data. Each test builds a view model and starts a load, then polls its LiveData
 * until a value arrives and compares it with the tree.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;

import com.google.firebase.database.FirebaseDatabase;
import com.valraro.makeyourbook.data.Article;
import com.valraro.makeyourbook.data.Book;
import com.valraro.makeyourbook.data.Home;
import com.valraro.makeyourbook.data.MyPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.base.Screens;
import app.books.BookMapper;
import app.books.QuotesViewModel;
import app.books.Loader;
import app.books.Wait;
import app.repository.ArticlesListener;
import app.repository.SearchListener;
import app.viewmodels.SearchViewModel;

@RunWith(RobolectricTestRunner.class)
public class ViewModelsTest {
    /**
     * Shared tail of a book entry: author name, author id and the type key. Each use appends the
     * type value and closes the object.
     */
    private static final String BOOK = "\"author\":\"Lena Hart\",\"author_id\":\"a1\",\"type\":";
    /**
     * One author a1 with three books of types 10, 11 and 12, a home node, three articles r1 to r3,
     * two search entries and three quotes, two of them by a1. The counts asserted below are taken
     * from this tree.
     */
    private static final String TREE = "{"
            + "\"authors\":{\"a1\":{\"name\":\"Lena Hart\",\"books\":{"
            + "\"e1\":{\"name\":\"Harbour\"," + BOOK + "10},\"t1\":{\"name\":\"Walk\"," + BOOK + "11},"
            + "\"p1\":{\"name\":\"Atlas\",\"category\":\"maps\",\"download_link\":\"l\",\"format\":\"pdf\",\"size\":\"1\"," + BOOK + "12}}}},"
            + "\"home\":{\"most_read\":{\"e1\":{\"name\":\"Harbour\"," + BOOK + "10}},"
            + "\"collections\":{\"c1\":{\"name\":\"New\",\"books\":{\"t1\":{\"name\":\"Walk\"," + BOOK + "11}}}},"
            + "\"authors\":{\"a1\":{\"id\":\"a1\",\"name\":\"Lena Hart\"}}},"
            + "\"articles\":{\"r1\":{\"title\":\"One\"},\"r2\":{\"title\":\"Two\"},\"r3\":{\"title\":\"Three\"}},"
            + "\"books_search\":{\"e1\":{\"name\":\"Harbour\"," + BOOK + "10},\"x1\":{\"name\":\"Night\",\"author\":\"Omar\"}},"
            + "\"quotes\":{\"q1\":{\"text\":\"a\",\"author_id\":\"a1\"},\"q2\":{\"text\":\"b\",\"author_id\":\"a2\"},"
            + "\"q3\":{\"text\":\"c\",\"author_id\":\"a1\"}}}";

    @Before
    public void writeDatabase() throws Exception {
        Screens.database(TREE);
    }

    @After
    public void defaultDatabase() {
        System.clearProperty("stubs.database");
    }

    @Test
    public void authorPageKeepsTheChosenBookType() {
        AuthorsViewModel authors = new AuthorsViewModel(new BookMapper(RuntimeEnvironment.getApplication()));
        authors.loadAuthor("a1");
        Wait.until(() -> authors.author.getValue() != null);
        assertEquals("Lena Hart", authors.author.getValue().name);
        // sortBy(12) keeps only the author's single type-12 book, p1. sortBy(13) then yields all
        // three books, so each call filters the full list rather than the previous result.
        authors.sortBy(12);
        assertEquals(1, authors.authorBooks.size());
        assertEquals("p1", authors.authorBooks.get(0).id);
        authors.sortBy(13);
        assertEquals(3, authors.authorBooks.size());
    }

    @Test
    public void homeHoldsMostReadCollectionsAndAuthors() {
        HomeViewModel model = new HomeViewModel(new BookMapper(RuntimeEnvironment.getApplication()));
        model.loadData();
        Wait.until(() -> model.data.getValue() != null);
        Home home = model.data.getValue();
        assertEquals("Harbour", home.mostRead.get(0).name);
        assertEquals("New", home.collections.get(0).name);
        assertEquals("Walk", home.collections.get(0).books.get(0).name);
        assertEquals("a1", home.authors.get(0).id);
    }

    @Test
    public void articlesComeAPageAfterTheLastKey() {
        ArticlesViewModel viewModel = new ArticlesViewModel(null);
        // The listener is attached straight to the articles node and fills the repository, so the
        // count of 3 arrives before any page is requested.
        FirebaseDatabase.getInstance().getReference("articles").addListenerForSingleValueEvent(new ArticlesListener(viewModel.repository));
        Wait.until(() -> viewModel.count.getValue() != null);
        assertEquals(3L, (long) viewModel.count.getValue());
        MyPager pager = new MyPager();
        // After key r1 with page size 1 the page is the single next entry, r2. The page value is
        // read at once without waiting, so loadPage must have set it before returning.
        pager.last_key = "r1";
        pager.page_size = 1;
        viewModel.loadPage(pager);
        List<Article> page = viewModel.page.getValue();
        assertEquals(1, page.size());
        assertEquals("r2", page.get(0).id);
    }

    @Test
    public void searchMatchesNameOrAuthorIgnoringCase() {
        SearchViewModel search = new SearchViewModel();
        // The query omar is lower case while the stored author is Omar, so the match ignores case.
        // Harbour, by Lena Hart, does not match.
        FirebaseDatabase.getInstance().getReference("books_search").addListenerForSingleValueEvent(new SearchListener(search.repository, "omar"));
        Wait.until(() -> search.result.getValue() != null);
        List<Book> found = search.result.getValue();
        assertEquals(1, found.size());
        assertEquals("x1", found.get(0).id);
    }

    @Test
    public void quotesAreCountedByAuthor() {
        QuotesViewModel quotesModel = new QuotesViewModel(new Loader());
        // Counting for a1 includes q1 and q3 but not q2, giving 2. loadQuotes(null) then returns
        // all three quotes.
        quotesModel.loadCount("a1");
        Wait.until(() -> quotesModel.count.getValue() != null);
        assertEquals(2L, (long) quotesModel.count.getValue());
        quotesModel.loadQuotes(null);
        Wait.until(() -> quotesModel.quotes.getValue() != null);
        assertEquals(3, quotesModel.quotes.getValue().size());
    }
}
