/*
 * Part of the Firebase Realtime Database stand-in (see FirebaseDatabase): a read of one node of the
 * JSON tree, ordered by key, optionally cut by startAt / endAt and limited; listeners are called on
 * the main looper, as Firebase calls them.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public class Query {
    final FirebaseDatabase database;
    final String[] path;
    private final String startAt;
    private final String endAt;
    private final int limitFirst;
    private final int limitLast;

    Query(FirebaseDatabase database, String[] path, String startAt, String endAt, int limitFirst, int limitLast) {
        this.database = database;
        this.path = path;
        this.startAt = startAt;
        this.endAt = endAt;
        this.limitFirst = limitFirst;
        this.limitLast = limitLast;
    }

    /** Accepted: the tree is always local. */
    public void keepSynced(boolean keepSynced) {
    }

    /** Children are always in key order here. */
    public Query orderByKey() {
        return this;
    }

    public Query startAt(String key) {
        return new Query(database, path, key, endAt, limitFirst, limitLast);
    }

    public Query endAt(String key) {
        return new Query(database, path, startAt, key, limitFirst, limitLast);
    }

    public Query limitToFirst(int limit) {
        // Replaces any earlier limit, and 0 means no limit; Firebase throws on a second limit or
        // on one below 1.
        return new Query(database, path, startAt, endAt, limit, 0);
    }

    public Query limitToLast(int limit) {
        return new Query(database, path, startAt, endAt, 0, limit);
    }

    /** Reads the node once and hands it to the listener on the main looper. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        // The tree is read when this is called, not when the listener runs, and only onDataChange
        // is ever called, so a read is never denied and never fails here.
        DataSnapshot snapshot = new DataSnapshot(path.length == 0 ? null : path[path.length - 1], select());
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    private Object select() {
        Object node = FirebaseDatabase.at(database.root, path);
        if (!(node instanceof JSONObject) || (startAt == null && endAt == null && limitFirst == 0 && limitLast == 0)) {
            return node;
        }
        JSONObject object = (JSONObject) node;
        TreeMap<String, Object> sorted = new TreeMap<>(DataSnapshot.KEY_ORDER);
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if ((startAt == null || DataSnapshot.KEY_ORDER.compare(key, startAt) >= 0)
                    && (endAt == null || DataSnapshot.KEY_ORDER.compare(key, endAt) <= 0)) {
                sorted.put(key, object.opt(key));
            }
        }
        List<String> keys = new ArrayList<>(sorted.keySet());
        if (limitFirst > 0 && keys.size() > limitFirst) {
            keys = keys.subList(0, limitFirst);
        } else if (limitLast > 0 && keys.size() > limitLast) {
            keys = keys.subList(keys.size() - limitLast, keys.size());
        }
        JSONObject result = new JSONObject();
        try {
            for (String key : keys) {
                result.put(key, sorted.get(key));
            }
        } catch (org.json.JSONException e) {
            throw new DatabaseException(e.getMessage());
        }
        return keys.isEmpty() ? null : result;
    }
}
