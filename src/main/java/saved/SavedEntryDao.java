/*
 * Room access to the saved table: observe every row, or test, delete or insert a single row by its
 * id.
 */
package saved;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SavedEntryDao {
    @Query("SELECT * FROM saved")
    LiveData<List<SavedEntry>> getAll();

    /**
     * Returns its answer directly rather than as LiveData, so Room by default refuses it on the
     * main thread.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM saved WHERE id = :id)")
    Boolean existsById(String id);

    @Query("DELETE FROM saved WHERE id = :id")
    void deleteById(String id);

    /**
     * REPLACE: inserting an id that already exists overwrites that row's data.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SavedEntry entry);
}
