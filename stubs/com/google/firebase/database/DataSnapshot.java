/*
 * Part of the Firebase Realtime Database stand-in (see FirebaseDatabase): one node of the JSON tree.
 * Values come back as Firebase gives them: objects as Map, arrays as List, whole numbers as Long.
 */
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class DataSnapshot {
    /** Firebase's key order: keys that are whole numbers first, by value, then the rest as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        // Keys are parsed as long, so "3000000000" counts as a number here; Firebase counts only
        // keys that fit a 32-bit int as numbers.
        Long x = number(a);
        Long y = number(b);
        if (x != null && y != null) {
            return x.compareTo(y);
        }
        if (x != null || y != null) {
            return x != null ? -1 : 1;
        }
        return a.compareTo(b);
    };

    private final String key;
    private final Object node;

    DataSnapshot(String key, Object node) {
        this.key = key;
        this.node = node == JSONObject.NULL ? null : node;
    }

    private static Long number(String key) {
        try {
            return Long.parseLong(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return node != null;
    }

    public DataSnapshot child(String path) {
        String[] keys = Path.split(path);
        return new DataSnapshot(keys.length == 0 ? key : keys[keys.length - 1], FirebaseDatabase.at(node, keys));
    }

    public Object getValue() {
        return value(node);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof JSONObject) {
            TreeSet<String> keys = new TreeSet<>(KEY_ORDER);
            for (Iterator<String> it = ((JSONObject) node).keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
            for (String k : keys) {
                children.add(new DataSnapshot(k, ((JSONObject) node).opt(k)));
            }
        } else if (node instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) node).length(); i++) {
                children.add(new DataSnapshot(String.valueOf(i), ((JSONArray) node).opt(i)));
            }
        }
        return children;
    }

    private static Object value(Object node) {
        if (node == null || node == JSONObject.NULL) {
            return null;
        }
        // Always a Map here; Firebase's getValue gives a List instead when the keys are integers
        // from 0 with few gaps.
        if (node instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (DataSnapshot child : new DataSnapshot(null, node).getChildren()) {
                map.put(child.key, child.getValue());
            }
            return map;
        }
        if (node instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) node).length(); i++) {
                list.add(value(((JSONArray) node).opt(i)));
            }
            return list;
        }
        if (node instanceof Number) {
            Number n = (Number) node;
            if (n.doubleValue() == Math.rint(n.doubleValue()) && !(n instanceof Double && Math.abs(n.doubleValue()) > 9e15)) {
                return n.longValue();
            }
            return n.doubleValue();
        }
        return node;
    }
}
