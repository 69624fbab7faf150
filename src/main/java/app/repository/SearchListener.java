/*
 * Answers one search by reading the whole search index node and filtering it on the device. Each
 * map-valued child becomes a Book through JSON, gets an id and image paths, and is kept when its
 * name or author contains the query. The matches, in node order, replace the repository's result.
 */
package app.repository;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valraro.makeyourbook.data.Book;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Searches the search index: every child whose name or author contains the query (ignoring case)
 * becomes a result book (its key the id unless it names one).
 */
public class SearchListener implements ValueEventListener {
    public final SearchRepository repository;
    public final String query;

    public SearchListener(SearchRepository repository, String query) {
        this.repository = repository;
        this.query = query;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // The query is normalised once for all children. A blank query becomes empty, and every
        // child with a non-null name or author then matches.
        String wanted = query.trim().toLowerCase(Locale.ROOT);
        List<Book> books = new ArrayList<>();
        for (DataSnapshot child : snapshot.getChildren()) {
            if (child.getValue() instanceof Map) {
                Book book = (Book) new Book(new JSONObject((Map) child.getValue()).toString()).init();
                // An id in the JSON is kept; the child's key only fills in a missing one.
                if (book.id == null) {
                    book.id = child.getKey();
                }
                // The image paths are set for every child, including those that are filtered out
                // below.
                book.img = "books-images/" + book.id + ".jpg";
                book.author_img = "authors-images/" + book.author_id + ".jpg";
                // Lower-casing with Locale.ROOT keeps the match independent of the device
                // language.
                if (contains(book.name, wanted) || contains(book.author, wanted)) {
                    books.add(book);
                }
            }
        }
        repository.result.setValue(books);
    }

    private static boolean contains(String text, String wanted) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(wanted);
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // A failed read shows as an empty list, just as a search with no matches does.
        repository.result.setValue(new ArrayList<>());
    }
}
