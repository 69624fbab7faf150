/*
 * Room entity for the saved table: id is the non-null primary key, and data is a nullable text
 * column beside it.
 */
package saved;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A favourite book: its id and its JSON.
 */
@Entity(tableName = "saved")
public class SavedEntry {
    @PrimaryKey
    @NonNull
    public String id;
    public String data;

    public SavedEntry(@NonNull String id, String data) {
        this.id = id;
        this.data = data;
    }
}
