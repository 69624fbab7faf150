/*
 * Opens the app's Room database and keeps its record DAO plus the LiveData of all records, fetched
 * once when the repository is built.
 */
package app.books;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valraro.makeyourbook.storages.MyRoomDatabase;

import java.util.List;

import records.RecordEntry;
import records.RecordEntryDao;

/**
 * ListUpdateRunnable and ItemActionRunnable write through dao; quotes holds the getAll result taken
 * once at construction
 */
public class SavedQuotesRepository {
    public RecordEntryDao dao;
    public LiveData<List<RecordEntry>> quotes;

    public SavedQuotesRepository(Context context) {
        new MutableLiveData<>();
        // The application context is used, so the database handle does not depend on the caller's
        // context, such as an activity.
        MyRoomDatabase database = MyRoomDatabase.getInstance(context.getApplicationContext());
        this.dao = database.recordEntryDao();
        this.quotes = this.dao.getAll();
    }
}
