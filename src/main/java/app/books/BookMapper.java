/*
 * Turns Firebase Realtime Database snapshots into app data: toAuthors builds Author records from
 * child snapshots, and toBooks builds Book records. Both read text fields through JsonFields and
 * derive image storage paths from ids. The class also holds a LiveData for the home data.
 */
package app.books;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.valraro.makeyourbook.data.Author;
import com.valraro.makeyourbook.data.Book;
import com.valraro.makeyourbook.data.Home;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.database.DataSnapshot;
import text.PathJoiner;
import text.StringUtils;
import text.TextBuilder;

public class BookMapper {
    public MutableLiveData<Home> home = new MutableLiveData<>();

    public BookMapper(Context context) {
    }

    public static List toAuthors(BookMapper bookMapper, Iterable iterable) {
        ArrayList arrayList = new ArrayList();
        for (Object child : iterable) {
            DataSnapshot snapshot = (DataSnapshot) child;
            String string = JsonFields.getString(snapshot, "id");
            // The author id comes from the "id" child, and the image path is built from the
            // "authors-images/" folder, that id and a ".jpg" suffix.
            arrayList.add(new Author(string, JsonFields.getString(snapshot, "name"), PathJoiner.join("authors-images/", string, ".jpg")));
        }
        return arrayList;
    }

    public final List<Book> toBooks(Iterable<DataSnapshot> iterable) {
        ArrayList arrayList = new ArrayList();
        for (DataSnapshot snapshot : iterable) {
            Book book = new Book();
            // The book id is the snapshot's own key, not a child field, unlike toAuthors, which
            // reads an "id" child.
            book.id = snapshot.getKey();
            book.name = JsonFields.getString(snapshot, "name");
            book.author = JsonFields.getString(snapshot, "author");
            book.author_id = JsonFields.getString(snapshot, "author_id");
            book.img = StringUtils.finish(TextBuilder.begin("books-images/"), book.id, ".jpg");
            book.author_img = StringUtils.finish(TextBuilder.begin("authors-images/"), book.author_id, ".jpg");
            // Precondition: every book has a whole-number type, which Firebase returns as a Long;
            // a missing or non-integer type throws here and aborts the whole list.
            long longValue = ((Long) snapshot.child("type").getValue()).longValue();
            book.type = longValue;
            // Only type 12 books read category, download link, format and size; books of other
            // types leave those fields unset.
            if (longValue == 12) {
                book.category = JsonFields.getString(snapshot, "category");
                book.download_link = JsonFields.getString(snapshot, "download_link");
                book.format = JsonFields.getString(snapshot, "format");
                book.size = JsonFields.getString(snapshot, "size");
            }
            arrayList.add(book);
        }
        return arrayList;
    }
}
