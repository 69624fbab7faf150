/*
 * Runs one-time reads of the Firebase Realtime Database and holds three LiveData fields for
 * screens to observe. Each load method builds a reference or key-ordered query and registers a
 * single-value listener that receives this Loader, plus the category or pager it needs. The static
 * toEBook, toTextBook and toPdfBook helpers turn one snapshot into a Book, differing only in the
 * fallback type 10, 11 or 12 they pass to toBook.
 */
package app.books;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.valraro.makeyourbook.data.Book;
import com.valraro.makeyourbook.data.MyPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the book categories ("e-books", "text-books", "pdf-books") of the database: the count of a
 * category (node "counts/<category>") into content, a page of a category into books (keys after
 * pager.last_key, page_size of them), and one book into book.
 */
public class Loader {
    public MutableLiveData<Object> content = new MutableLiveData<>();
    public MutableLiveData<List<Book>> books = new MutableLiveData<>();
    public MutableLiveData<Book> book = new MutableLiveData<>();

    public void loadCount(String category) {
        FirebaseDatabase.getInstance().getReference("counts/" + category).addListenerForSingleValueEvent(new CatalogListener(this));
    }

    public void loadPage(String category, MyPager pager) {
        Query query = FirebaseDatabase.getInstance().getReference(category).orderByKey();
        // the page starts at the cursor key, which CategoryBooksListener skips: one more is read
        if (pager.last_key != null && !pager.last_key.isEmpty()) {
            // startAt includes the cursor key itself, so with page_size 10 and last_key "k9" the
            // query returns k9 plus the next ten keys, eleven in all.
            query = query.startAt(pager.last_key).limitToFirst(pager.page_size + 1);
        } else {
            // With no cursor (null or empty last_key) the first page begins at the smallest key
            // and reads exactly page_size children.
            query = query.limitToFirst(pager.page_size);
        }
        // Each call starts a fresh list, so pages are not accumulated across calls here.
        query.addListenerForSingleValueEvent(new CategoryBooksListener(this, category, pager, new ArrayList<>()));
    }

    public void loadBook(String category, String id) {
        FirebaseDatabase.getInstance().getReference(category).child(id).addListenerForSingleValueEvent(new SingleBookListener(this, category));
    }

    public static Book toEBook(Loader loader, DataSnapshot snapshot) {
        return loader.toBook(snapshot, 10);
    }

    public static Book toTextBook(Loader loader, DataSnapshot snapshot) {
        return loader.toBook(snapshot, 11);
    }

    public static Book toPdfBook(Loader loader, DataSnapshot snapshot) {
        return loader.toBook(snapshot, 12);
    }

    /**
     * null for a node that is no book (no name); type is the node's, else the category's
     */
    private Book toBook(DataSnapshot snapshot, long categoryType) {
        if (snapshot.child("name").getValue() == null) {
            return null;
        }
        Book book = new Book();
        book.id = snapshot.getKey();
        book.name = text(snapshot, "name");
        book.author = text(snapshot, "author");
        book.author_id = text(snapshot, "author_id");
        // Both image paths are built from keys, not read from the node: id "b1" with author_id
        // "a7" gives books-images/b1.jpg and authors-images/a7.jpg.
        book.img = "books-images/" + book.id + ".jpg";
        book.author_img = "authors-images/" + book.author_id + ".jpg";
        Object type = snapshot.child("type").getValue();
        // Firebase returns whole numbers as Long, so a stored integer type wins; any other kind of
        // value, or none, falls back to the category's 10, 11 or 12.
        book.type = type instanceof Long ? (Long) type : categoryType;
        // Only pdf books (type 12, from toPdfBook) read the four extra fields; other books leave
        // them unset.
        if (categoryType == 12) {
            book.category = text(snapshot, "category");
            book.download_link = text(snapshot, "download_link");
            book.format = text(snapshot, "format");
            book.size = text(snapshot, "size");
        }
        return book;
    }

    private static String text(DataSnapshot snapshot, String key) {
        Object value = snapshot.child(key).getValue();
        // Any stored value is turned to text with toString, so a number such as 42 becomes "42"; a
        // missing child gives null.
        return value == null ? null : value.toString();
    }
}
