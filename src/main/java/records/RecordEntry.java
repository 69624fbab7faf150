/*
 * Room entity for the records table with one column, data, which is also the non-null primary key.
 */
package records;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A saved quote: the quote's JSON, which is also its key.
 */
@Entity(tableName = "records")
public class RecordEntry {
    @PrimaryKey
    @NonNull
    public String data;

    public RecordEntry(@NonNull String data) {
        this.data = data;
    }
}
