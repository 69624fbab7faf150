/*
 * Converts one page of child snapshots into Book objects for a single category and appends them to
 * a list supplied by the caller. After each data change it publishes that list to the owner's
 * books LiveData. The category string chooses which Loader converter is used. The child keyed by
 * pager.last_key is skipped.
 */
package app.books;

import com.valraro.makeyourbook.data.Book;
import com.valraro.makeyourbook.data.MyPager;

import java.util.List;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.DataSnapshot;

public class CategoryBooksListener implements ValueEventListener {
    public final String category;
    /**
     * Owned by the caller and mutated in place, so books from earlier pages stay in the list and
     * each new page is appended after them.
     */
    public final List<Book> books;
    public final Loader owner;
    public final MyPager pager;

    public CategoryBooksListener(Loader loader, String str, MyPager myPager, List<Book> list) {
        this.owner = loader;
        this.category = str;
        this.pager = myPager;
        this.books = list;
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        Book textBook;
        Book eBook;
        if (this.category.equals("e-books")) {
            for (DataSnapshot child : snapshot.getChildren()) {
                // Skips the child whose key equals the pager's last key, and any child whose
                // conversion returns null.
                if (!this.pager.last_key.equals(child.getKey()) && (eBook = Loader.toEBook(this.owner, child)) != null) {
                    this.books.add(eBook);
                }
            }
        } else if (this.category.equals("text-books")) {
            for (DataSnapshot child : snapshot.getChildren()) {
                if (!this.pager.last_key.equals(child.getKey()) && (textBook = Loader.toTextBook(this.owner, child)) != null) {
                    this.books.add(textBook);
                }
            }
        } else if (this.category.equals("pdf-books")) {
            for (DataSnapshot child : snapshot.getChildren()) {
                if (!this.pager.last_key.equals(child.getKey())) {
                    Book pdfBook = Loader.toPdfBook(this.owner, child);
                    if (pdfBook != null) {
                        this.books.add(pdfBook);
                    }
                }
            }
        }
        // Runs after every branch, so observers get the list even when nothing was added or the
        // category matched none of the three names.
        this.owner.books.setValue(this.books);
    }
}
