/*
 * Room database over the saved and records tables, reached through one lazily built instance
 * shared by the whole process. Callers get a DAO from getInstance(...) and run their writes on the
 * two-thread databaseExecutor.
 */
package com.valraro.makeyourbook.storages;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import records.RecordEntry;
import records.RecordEntryDao;
import saved.SavedEntry;
import saved.SavedEntryDao;

/**
 * The app's local database: favourite books and saved quotes. Writes go through databaseExecutor.
 */
@Database(entities = {SavedEntry.class, RecordEntry.class}, version = 1, exportSchema = false)
public abstract class MyRoomDatabase extends RoomDatabase {
    // At most two submitted jobs run at once, and this pool is never shut down here.
    public static final ExecutorService databaseExecutor = Executors.newFixedThreadPool(2);
    private static volatile MyRoomDatabase instance;

    public abstract SavedEntryDao savedEntryDao();

    public abstract RecordEntryDao recordEntryDao();

    public static MyRoomDatabase getInstance(Context context) {
        // Double-checked locking: the volatile field and the second null check inside the lock let
        // only the first caller build the database, and later calls skip the lock.
        if (instance == null) {
            synchronized (MyRoomDatabase.class) {
                if (instance == null) {
                    // The application context is passed so that the singleton does not keep the
                    // caller's activity alive.
                    instance = Room.databaseBuilder(context.getApplicationContext(), MyRoomDatabase.class, "my_database").build();
                }
            }
        }
        return instance;
    }
}
