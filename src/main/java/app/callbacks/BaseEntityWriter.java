package app.callbacks;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Base class for entity writers that insert elements through a shared statement.
 *
 * @param <T> The entity type
 */
public abstract class BaseEntityWriter<T> extends SharedStatement {
    /**
     * Constructor that connects the shared statement to the database.
     *
     * @param database The parent database
     */
    public BaseEntityWriter(RoomDatabase database) {
        super(database);
    }

    /**
     * Binds the entity fields into the given statement.
     *
     * @param statement The compiled insert statement
     * @param entity    The entity
     */
    public abstract void bind(SupportSQLiteStatement statement, T entity);

    /**
     * Inserts a single entity using the prepared statement.
     *
     * @param entity The entity
     */
    public final void insert(T entity) {
        // On failure, the statement goes to release and the exception is rethrown, so the lock
        // below is not touched.
        final SupportSQLiteStatement stmt = createStatement();
        try {
            bind(stmt, entity);
            stmt.executeInsert();
        } catch (Throwable e) {
            release(stmt);
            throw e;
        }
        // The lock is cleared only when the shared statement was used. A separately created
        // statement leaves it as it was.
        if (stmt == statement) {
            lock.set(false);
        }
    }

    /**
     * Inserts a single entity using the prepared statement and returns the row id.
     *
     * @param entity The entity
     * @return The SQLite row id
     */
    public final long insertAndReturnId(T entity) {
        final SupportSQLiteStatement stmt = createStatement();
        long id;
        try {
            bind(stmt, entity);
            // The value returned is the row id from executeInsert.
            id = stmt.executeInsert();
        } catch (Throwable e) {
            release(stmt);
            throw e;
        }
        if (stmt == statement) {
            lock.set(false);
        }
        return id;
    }
}
