/*
 * Builds its own Loader and FavoritesRepository; load() feeds both, and results come out through
 * the Loader's book and the repository's isFavorite.
 */
package app.viewmodels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.books.FavoritesRepository;
import app.books.ItemActionRunnable;
import app.books.Loader;

import com.valraro.makeyourbook.data.Book;
import com.valraro.makeyourbook.storages.MyRoomDatabase;

/**
 * One book's details screen: the book as loaded from its category, and whether it is a favourite.
 */
public class BookDetailsViewModel extends ViewModel {
    public final Loader loader = new Loader();
    public final FavoritesRepository favorites;
    public final LiveData<Book> book = loader.book;
    public final LiveData<Boolean> isFavorite;

    public BookDetailsViewModel(Context context) {
        favorites = new FavoritesRepository(context);
        isFavorite = favorites.isFavorite;
    }

    /** Shows the given book at once, reloads it from its category and looks up its favourite flag. */
    public void load(Book given) {
        loader.book.setValue(given);
        // The category comes from type: 10 gives "e-books", 12 gives "pdf-books", and anything
        // else, including a type left at 0, gives "text-books". The setValue above requires the
        // main thread.
        loader.loadBook(given.type == 10 ? "e-books" : given.type == 12 ? "pdf-books" : "text-books", given.id);
        // The favourite lookup is handed to the database executor rather than run here.
        MyRoomDatabase.databaseExecutor.execute(new ItemActionRunnable(favorites, given.id));
    }
}
