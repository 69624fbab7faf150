/*
 * Exercises the favourites and saved-quotes repositories without any screen. Each change is a
 * runnable submitted to MyRoomDatabase.databaseExecutor and waited on with get(), then observed
 * through the repositories' LiveData. Wait.until polls because those values may arrive after get()
 * returns. The same runnable classes act per repository: favourites are saved, checked and removed
 * by id, while a quote's whole JSON is the key for both saving and deleting.
 */
package app.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.data.Book;
import com.valraro.makeyourbook.data.Quote;
import com.valraro.makeyourbook.storages.MyRoomDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import records.RecordEntry;
import saved.SavedEntry;

@RunWith(RobolectricTestRunner.class)
public class FavouritesAndQuotesTest {

    @Test
    public void bookIsAddedCheckedAndRemovedFromFavourites() throws Exception {
        FavoritesRepository favourites = new FavoritesRepository(App.appContext);
        Book book = new Book();
        book.id = "fav-1";
        book.name = "Night Letters";
        book.type = 10;
        // A one-slot array lets the observer lambda keep the latest list, since a lambda can only
        // capture effectively final locals.
        Object[] all = new Object[1];
        favourites.books.observeForever(list -> all[0] = list);

        // get() blocks until the database task has run, so a failure inside it surfaces here as an
        // ExecutionException.
        MyRoomDatabase.databaseExecutor.submit(new SaveAndNotifyRunnable(favourites, new SavedEntry(book.id, book.toString()))).get();
        Wait.until(() -> Boolean.TRUE.equals(favourites.isFavorite.getValue()));
        Wait.until(() -> all[0] != null && ((List<?>) all[0]).size() == 1);
        // The saved entry's data is the book's JSON; rebuilding the book from it must give back
        // the same name and type.
        Book stored = (Book) new Book(((List<SavedEntry>) all[0]).get(0).data).init();
        assertEquals("Night Letters", stored.name);
        assertEquals(10, stored.type);

        // The flag is reset to null so the wait below can end only on the value this check
        // produces.
        favourites.isFavorite.setValue(null);
        MyRoomDatabase.databaseExecutor.submit(new ItemActionRunnable(favourites, "fav-1")).get();
        Wait.until(() -> favourites.isFavorite.getValue() != null);
        assertTrue(favourites.isFavorite.getValue());

        // Given the id, this runnable removes the favourite, so the flag turns false and the list
        // empties.
        MyRoomDatabase.databaseExecutor.submit(new ListUpdateRunnable(favourites, "fav-1")).get();
        Wait.until(() -> Boolean.FALSE.equals(favourites.isFavorite.getValue()));
        Wait.until(() -> ((List<?>) all[0]).isEmpty());
        favourites.isFavorite.setValue(null);
        MyRoomDatabase.databaseExecutor.submit(new ItemActionRunnable(favourites, "fav-1")).get();
        Wait.until(() -> favourites.isFavorite.getValue() != null);
        assertFalse(favourites.isFavorite.getValue());
    }

    @Test
    public void quoteIsSavedAndDeletedByItsJson() throws Exception {
        SavedQuotesRepository savedQuotes = new SavedQuotesRepository(App.appContext);
        Quote quote = new Quote();
        quote.text = "Ink remembers.";
        quote.author = "R. Vale";
        String json = quote.toString();
        Object[] all = new Object[1];
        savedQuotes.quotes.observeForever(list -> all[0] = list);

        // For quotes, the same runnable adds the entry built from the JSON.
        MyRoomDatabase.databaseExecutor.submit(new ListUpdateRunnable(savedQuotes, new RecordEntry(json))).get();
        Wait.until(() -> all[0] != null && ((List<?>) all[0]).size() == 1);
        Quote stored = (Quote) new Quote(((List<RecordEntry>) all[0]).get(0).data).init();
        assertEquals("Ink remembers.", stored.text);

        // Deletion matches on the quote's JSON, so the string passed must be the one that was
        // stored.
        MyRoomDatabase.databaseExecutor.submit(new ItemActionRunnable(savedQuotes, json)).get();
        Wait.until(() -> ((List<?>) all[0]).isEmpty());
    }
}
