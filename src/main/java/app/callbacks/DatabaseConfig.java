/*
 * Holds the settings for building a Room database in final fields set once by the constructor.
 * isMigrationRequired uses two of them to decide whether moving between two schema versions needs
 * a migration.
 */
package app.callbacks;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class DatabaseConfig {

    public final SupportSQLiteOpenHelper.Factory openHelperFactory;

    public final Context context;

    public final String name;

    public final RoomDatabase.Callback callback;

    public final List<Migration> migrations;

    public final boolean allowDestructiveMigration;

    public final boolean requireMigration;

    @SuppressLint("LambdaLast")
    public DatabaseConfig(
            Context context,
            String name,
            SupportSQLiteOpenHelper.Factory openHelperFactory,
            RoomDatabase.Callback callback,
            List<Migration> migrations,
            boolean allowDestructiveMigration,
            int version,
            Executor queryExecutor,
            Executor transactionExecutor,
            boolean multiInstanceInvalidation,
            boolean requireMigration,
            boolean allowDestructiveMigrationOnDowngrade,
            Set set,
            String path,
            File file,
            Callable callable,
            List typeConverters
    ) {
        this.openHelperFactory = openHelperFactory;
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.migrations = migrations;
        this.allowDestructiveMigration = allowDestructiveMigration;
        this.version = version;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        this.requireMigration = requireMigration;
        this.allowDestructiveMigrationOnDowngrade = allowDestructiveMigrationOnDowngrade;
        // A null converter list is replaced by an empty immutable list, so typeConverters is never
        // null.
        if (typeConverters == null) {
            typeConverters = Collections.emptyList();
        }
        this.typeConverters = typeConverters;
    }

    public final Executor queryExecutor;

    public final Executor transactionExecutor;

    public final boolean allowDestructiveMigrationOnDowngrade;

    public final int version;

    public final List<Object> typeConverters;

    /**
     * A downgrade (old version above new) with destructive downgrade allowed never requires a
     * migration. Every other case, upgrades and equal versions included, returns the
     * requireMigration flag. For example 3 to 2 with downgrade allowed gives false, while 2 to 3
     * gives requireMigration.
     */
    public boolean isMigrationRequired(int oldVersion, int newVersion) {
        boolean downgrade = oldVersion > newVersion;
        if (downgrade && allowDestructiveMigrationOnDowngrade) {
            return false;
        }
        return requireMigration;
    }

}
