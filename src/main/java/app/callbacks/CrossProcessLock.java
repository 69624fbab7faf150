/*
 * Holds two untyped slots, channel and lock, whose meaning depends on which constructor filled
 * them, and serves several unrelated roles over them. Each method casts the slots back to the
 * types it needs: apply reads an EventStore and EventContext, split a SplitStrategy, toJson two
 * strings, and release the FileLock and FileChannel that acquire stores. If a method runs on an
 * instance whose slots hold other non-null types, its cast throws ClassCastException. acquire and
 * release form a pair that holds an exclusive lock on a file in the app's files directory.
 */
package app.callbacks;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;

import app.ads.MediationListener;
import app.collections.CompactCollection;
import app.common.CharFilter;
import app.common.Formatter;
import app.common.JsonRequest;
import app.common.PatternWrapper;
import app.common.SplitStrategy;
import app.listeners.StateListener;
import app.mediation.MediationCallback;
import app.persistence.EventStore;
import app.splitting.PatternSplitStrategy;
import app.tasks.Task;
import app.transport.EventContext;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class CrossProcessLock implements EventStore.Function, MediationCallback, JsonRequest, StateListener {

    public final Object channel;
    public final Object lock;

    /**
     * Rejects any pattern that matches the empty string, tested by running a matcher on "". For
     * example "a*" matches "" and throws IllegalArgumentException, while "," is accepted and
     * wrapped in a PatternSplitStrategy.
     */
    public static CrossProcessLock create(String pattern) {
        PatternWrapper splitPattern = new PatternWrapper(Pattern.compile(pattern));
        Matcher matcher = splitPattern.pattern.matcher("");
        Objects.requireNonNull(matcher);
        if (matcher.matches()) {
            throw new IllegalArgumentException(Formatter.format("The pattern may not match the empty string: %s", splitPattern));
        } else {
            return new CrossProcessLock(new PatternSplitStrategy(splitPattern));
        }
    }

    public CrossProcessLock(String name, Map values) {
        this.channel = name;
        this.lock = values;
    }

    public CrossProcessLock(SplitStrategy strategy) {
        // split passes this instance to the strategy's iterator, so the strategy can reach the
        // CharFilter.DEFAULT stored here.
        this.channel = CharFilter.DEFAULT;
        this.lock = strategy;
    }

    /** Checks whether any event is stored for the context held by this instance. */
    @Override
    public Object apply(Object input) {
        EventStore store = (EventStore) this.channel;
        EventContext eventContext = (EventContext) this.lock;
        SQLiteDatabase database = (SQLiteDatabase) input;
        // Without a context id there can be no matching rows, so the query is skipped and false is
        // returned.
        Long contextId = store.getContextId(database, eventContext);
        Boolean exists;
        if (contextId == null) {
            exists = Boolean.FALSE;
        } else {
            // LIMIT 1 with moveToNext makes this an existence test: true when at least one event
            // row has the context id. The finally block closes the cursor even if moveToNext
            // throws.
            Cursor cursor = store.getDatabase()
                    .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
            try {
                exists = cursor.moveToNext();
            } finally {
                cursor.close();
            }
        }
        return exists;
    }

    public CrossProcessLock() {
        this.channel = new AtomicReference<>();
        this.lock = new CompactCollection<>();
    }

    public CrossProcessLock(CustomEventAdapter adapter, MediationListener listener) {
        this.channel = adapter;
        this.lock = listener;
    }


    public CrossProcessLock(String idToken, String enrollmentId) {
        com.google.android.gms.common.internal.f_2.e(idToken);
        this.channel = idToken;
        com.google.android.gms.common.internal.f_2.e(enrollmentId);
        this.lock = enrollmentId;
    }

    /**
     * Opens the named file under the app's files directory, creating it if absent through "rw"
     * mode, and blocks in channel.lock() until it holds an exclusive lock. On an IOException, an
     * Error, or an OverlappingFileLockException (this JVM already holds an overlapping lock),
     * whatever was opened is released and closed and null is returned, so callers must handle
     * null.
     */
    public static CrossProcessLock acquire(Context context, String lockFileName) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            channel = new RandomAccessFile(new File(context.getFilesDir(), lockFileName), "rw").getChannel();
            lock = channel.lock();
            return new CrossProcessLock(channel, lock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // Cleanup failures are swallowed because the method returns null either way.
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException e2) {

                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e2) {

                }
            }
            return null;
        }
    }

    /**
     * Releases the lock before closing its channel; an IOException from either step is logged and
     * not rethrown.
     */
    public void release() {
        try {
            ((FileLock)this.lock).release();
            ((FileChannel)this.channel).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }

    }


    public CrossProcessLock(Task task, ScheduledExecutorService executor) {
        this.channel = task;
        this.lock = executor;
    }
    public CrossProcessLock(FileChannel fileChannel, FileLock fileLock) {
        this.channel = fileChannel;
        this.lock = fileLock;
    }
    public CrossProcessLock(RoomDatabase database) {
        // Identity-based set: entries are compared by reference, not by equals.
        this.channel = Collections.newSetFromMap(new IdentityHashMap<>());
        this.lock = database;
    }

    /**
     * Collects every piece the strategy's iterator yields, in order, into a read-only list. A null
     * sequence throws NullPointerException before any iteration.
     */
    public List<String> split(CharSequence sequence) {
        Objects.requireNonNull(sequence);
        Iterator<String> iterator = ((SplitStrategy)this.lock).iterator(this, sequence);
        ArrayList<String> parts = new ArrayList<>();

        while(iterator.hasNext()) {
            String part = (String)iterator.next();
            parts.add(part);
        }

        return Collections.unmodifiableList(parts);
    }

    @Override
    public String toJson() throws JSONException {
        // Builds a JSON object with idToken taken from channel and mfaEnrollmentId from lock, the
        // two strings the two-string constructor stores.
        JSONObject json = new JSONObject();
        json.put("idToken", (String)this.channel);
        json.put("mfaEnrollmentId", (String)this.lock);
        return json.toString();
    }
}
