/*
 * Publishes the raw value of each received snapshot into the owning Loader's content LiveData.
 * Cancellation is ignored, so content keeps its last value on error.
 */
package app.books;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.DataSnapshot;

public class CatalogListener implements ValueEventListener {
    public final Loader owner;

    public CatalogListener(Loader loader) {
        this.owner = loader;
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // setValue must run on the main thread, which is where Firebase delivers these callbacks.
        this.owner.content.setValue(snapshot.getValue());
    }
}
