package app.callbacks;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Objects;

/**
 * The name and write-ahead-logging calls pass straight to delegate, so delegate must be set before
 * either call or it throws NullPointerException.
 */
public final class DelegatingOpenHelper implements SupportSQLiteOpenHelper, OpenHelperProvider {

    public SupportSQLiteOpenHelper delegate;
    public DatabaseHolder holder;

    @Override
    public SupportSQLiteOpenHelper getOpenHelper() {
        return delegate;
    }

    @Override
    public String getDatabaseName() {
        return delegate.getDatabaseName();
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        // A null holder throws here first.
        Objects.requireNonNull(holder);
        // No usable database is available here; this always fails.
        throw new NullPointerException();
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        // Reading and writing share the one database.
        return getWritableDatabase();
    }

    @Override
    public void close() {
        // Closing always fails, as there is no usable database to close.
        throw new NullPointerException();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        delegate.setWriteAheadLoggingEnabled(enabled);
    }

    public abstract static class DatabaseHolder implements SupportSQLiteDatabase {

    }

}
