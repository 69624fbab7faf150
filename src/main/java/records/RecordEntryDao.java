/*
 * Room access to the records table: an observed list of all rows, plus insert and delete keyed by
 * the data text.
 */
package records;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface RecordEntryDao {
    @Query("SELECT * FROM records")
    LiveData<List<RecordEntry>> getAll();

    /**
     * Matches the whole data text, since that text is the key.
     */
    @Query("DELETE FROM records WHERE data = :data")
    void deleteById(String data);

    /**
     * REPLACE: inserting the same text twice leaves one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RecordEntry entry);
}
