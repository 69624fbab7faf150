/*
 * Converts one book snapshot with the Loader converter chosen by category and publishes the result
 * to the owner's book LiveData; cancellation publishes null.
 */
package app.books;

import com.valraro.makeyourbook.data.Book;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.DataSnapshot;

public class SingleBookListener implements ValueEventListener {
    /**
     * Expected to be "e-books", "text-books" or "pdf-books"; any other value never publishes on
     * data change.
     */
    public final String category;
    public final Loader owner;

    public SingleBookListener(Loader loader, String str) {
        this.owner = loader;
        this.category = str;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // an error publishes null, unlike onDataChange
        this.owner.book.setValue(null);
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        Book pdfBook;
        Book textBook;
        Book eBook;
        // When the category is unknown or the converter returns null, nothing is set, and book
        // keeps its previous value.
        if (this.category.equals("e-books") && (eBook = Loader.toEBook(this.owner, snapshot)) != null) {
            this.owner.book.setValue(eBook);
        } else if (this.category.equals("text-books") && (textBook = Loader.toTextBook(this.owner, snapshot)) != null) {
            this.owner.book.setValue(textBook);
        } else if (this.category.equals("pdf-books") && (pdfBook = Loader.toPdfBook(this.owner, snapshot)) != null) {
            this.owner.book.setValue(pdfBook);
        }
    }
}
