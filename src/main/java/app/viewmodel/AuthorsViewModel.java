/*
 * Serves two screens. The authors list is paged through AuthorsRepository, which AuthorsListener
 * fills. One author's page comes from loadAuthor, a single read of authors/<id> that fills
 * allBooks and authorBooks and then sets author. The two book lists are plain fields rather than
 * LiveData, so observers of author are expected to read them when it fires, and sortBy only
 * filters allBooks into authorBooks.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.books.BookMapper;
import app.repository.AuthorsRepository;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.valraro.makeyourbook.data.Author;
import com.valraro.makeyourbook.data.Book;
import com.valraro.makeyourbook.data.MyPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Authors: the list of all authors (its count and pages) and one author's page
 * (the author, and its books from node "authors/<id>/books", filtered by sortBy).
 */
public class AuthorsViewModel extends ViewModel {
    public final BookMapper mapper;
    public final AuthorsRepository repository = new AuthorsRepository();
    public final LiveData<Long> count = repository.count;
    public final LiveData<List<Author>> page = repository.page;
    public final MutableLiveData<Author> author = new MutableLiveData<>();
    /** The author's books that sortBy chose. */
    public List<Book> authorBooks = new ArrayList<>();
    /** All books of the author, as loaded. */
    public List<Book> allBooks = new ArrayList<>();

    public AuthorsViewModel(BookMapper mapper) {
        this.mapper = mapper;
    }

    public void loadAuthor(String id) {
        FirebaseDatabase.getInstance().getReference("authors").child(id).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Both lists are set before author.setValue, so an observer of author already sees
                // the new books.
                allBooks = mapper.toBooks(snapshot.child("books").getChildren());
                // A separate copy, so sortBy can replace authorBooks while allBooks stays
                // complete.
                authorBooks = new ArrayList<>(allBooks);
                Object name = snapshot.child("name").getValue();
                // A missing name publishes a null author, just as a failed read does, although the
                // books are still loaded.
                author.setValue(name == null ? null : new Author(id, name.toString(), "authors-images/" + id + ".jpg"));
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // On failure the book lists keep whatever the previous author left in them.
                author.setValue(null);
            }
        });
    }

    /** 13 keeps every book; 10, 11 and 12 keep the e-books, text books or PDF books. */
    public void sortBy(int mode) {
        List<Book> chosen = new ArrayList<>();
        for (Book book : allBooks) {
            // Example: mode 11 keeps books whose type is 11, and any other mode such as 5 keeps
            // only type 5.
            if (mode == 13 || book.type == mode) {
                chosen.add(book);
            }
        }
        // The list is replaced, not cleared; calling this before loadAuthor finishes filters the
        // empty or previous allBooks.
        authorBooks = chosen;
    }

    public void loadAuthors(MyPager pager) {
        // The page comes out on repository.page, which the page field exposes.
        repository.loadPage(pager);
    }
}
