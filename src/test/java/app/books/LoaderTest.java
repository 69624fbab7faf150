/*
 * Writes TREE into the database before each test. page() runs Loader.loadPage on "e-books" with a
 * page size of 2 and a given cursor key, then waits for the books LiveData to post. The mapping
 * test reads the "mixed" node directly and turns its children into books with BookMapper.
 */
package app.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.valraro.makeyourbook.data.Book;
import com.valraro.makeyourbook.data.MyPager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.base.Screens;

@RunWith(RobolectricTestRunner.class)
public class LoaderTest {
    /**
     * "e-books" holds b1 to b4 in key order for paging. "mixed" has one entry each of type 10, 12
     * and 11; only the type 12 entry carries download fields, and the type 11 entry has a category
     * the mapping is expected to drop.
     */
    private static final String TREE = "{"
            + "\"e-books\":{"
            + "\"b1\":{\"name\":\"One\",\"author\":\"A\",\"author_id\":\"a1\",\"type\":10},"
            + "\"b2\":{\"name\":\"Two\",\"author\":\"A\",\"author_id\":\"a1\",\"type\":10},"
            + "\"b3\":{\"name\":\"Three\",\"author\":\"B\",\"author_id\":\"a2\",\"type\":10},"
            + "\"b4\":{\"name\":\"Four\",\"author\":\"B\",\"author_id\":\"a2\",\"type\":10}},"
            + "\"mixed\":{"
            + "\"e1\":{\"name\":\"Tale\",\"author\":\"C\",\"author_id\":\"c1\",\"type\":10},"
            + "\"p1\":{\"name\":\"Atlas\",\"author\":\"D\",\"author_id\":\"d1\",\"type\":12,"
            + "\"category\":\"maps\",\"download_link\":\"files/p1.pdf\",\"format\":\"pdf\",\"size\":\"2 MB\"},"
            + "\"t1\":{\"name\":\"Notes\",\"author\":\"E\",\"author_id\":\"e1\",\"type\":11,\"category\":\"ignored\"}}}";

    @Before
    public void writeDatabase() throws Exception {
        Screens.database(new JSONObject(TREE));
    }

    /**
     * A new Loader and pager per call keep pages independent. An empty key asks for the first
     * page; "b2" asks for the books after b2.
     */
    private static List<Book> page(String lastKey) {
        Loader loader = new Loader();
        MyPager pager = new MyPager();
        pager.last_key = lastKey;
        pager.page_size = 2;
        loader.loadPage("e-books", pager);
        // Any non-null list ends the wait, including an empty one.
        Wait.until(() -> loader.books.getValue() != null);
        return loader.books.getValue();
    }

    @Test
    public void firstPageHoldsPageSizeBooks() {
        List<Book> books = page("");
        assertEquals(2, books.size());
        assertEquals("b1", books.get(0).id);
        assertEquals("b2", books.get(1).id);
        // The image path comes from the id: b1 gives books-images/b1.jpg.
        assertEquals("books-images/b1.jpg", books.get(0).img);
    }

    @Test
    public void nextPageSkipsTheCursorKey() {
        // With cursor b2 and size 2 the page is b3, b4, so the cursor book itself is not repeated.
        List<Book> books = page("b2");
        assertEquals(2, books.size());
        assertEquals("b3", books.get(0).id);
        assertEquals("b4", books.get(1).id);
    }

    @Test
    public void nodeIsMappedToBooksByType() {
        Object[] result = new Object[1];
        // A single-value read fires the callback once; the result goes into an array because the
        // anonymous class can't assign a local.
        FirebaseDatabase.getInstance().getReference("mixed").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // BookMapper is built with null here and is still expected to map every child.
                result[0] = new BookMapper(null).toBooks(snapshot.getChildren());
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        Wait.until(() -> result[0] != null);
        List<Book> books = (List<Book>) result[0];
        // Books come out in key order: e1, p1, t1.
        assertEquals(3, books.size());
        Book ebook = books.get(0);
        assertEquals("e1", ebook.id);
        assertEquals(10, ebook.type);
        assertEquals("books-images/e1.jpg", ebook.img);
        // The author image path is built from author_id, so c1 gives authors-images/c1.jpg.
        assertEquals("authors-images/c1.jpg", ebook.author_img);
        assertNull(ebook.download_link);
        Book pdf = books.get(1);
        assertEquals(12, pdf.type);
        assertEquals("maps", pdf.category);
        assertEquals("files/p1.pdf", pdf.download_link);
        assertEquals("pdf", pdf.format);
        assertEquals("2 MB", pdf.size);
        Book text = books.get(2);
        assertEquals(11, text.type);
        // The category on the type 11 entry is not carried over.
        assertNull(text.category);
    }
}
