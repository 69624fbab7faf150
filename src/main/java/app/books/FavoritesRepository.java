/*
 * Opens the app's Room database from the given context and keeps its saved-entry DAO, the LiveData
 * of all saved entries, and a MutableLiveData flag that other code sets to report whether an item
 * is saved.
 */
package app.books;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valraro.makeyourbook.storages.MyRoomDatabase;

import java.util.List;

import saved.SavedEntry;
import saved.SavedEntryDao;

public class FavoritesRepository {
    public SavedEntryDao dao;
    public LiveData<List<SavedEntry>> books;

    /**
     * isFavorite gets TRUE after a save, FALSE after a delete, and the existsById answer from
     * ItemActionRunnable
     */
    public MutableLiveData<Boolean> isFavorite = new MutableLiveData<>();

    public FavoritesRepository(Context context) {
        MyRoomDatabase database = MyRoomDatabase.getInstance(context);
        this.dao = database.savedEntryDao();
        // getAll is called only once, here, so books stays the same LiveData object for the
        // repository's lifetime.
        this.books = this.dao.getAll();
    }
}
