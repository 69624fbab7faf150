package app.books;

import android.content.Context;

import com.valraro.makeyourbook.App;

import database.DatabaseFailure;
import database.ResultListener;
import database.Snapshot;

/**
 * feeds the owner's content with the raw result of a catalog query
 */
public class CatalogListener implements ResultListener {
    public final Loader owner;

    public CatalogListener(Loader loader) {
        this.owner = loader;
    }

    @Override
    public void onError(DatabaseFailure error) {
        String message = error.message;
        Context context = App.appContext;
    }

    @Override
    public void onResult(Snapshot snapshot) {
        // publishes the snapshot content unconverted; errors leave content unchanged
        this.owner.content.setValue(snapshot.getContent());
    }
}
