/*
 * Stand-in for Firebase Realtime Database (not served here, and it needs a server). The whole database
 * is an in-memory JSON tree read once from the file named by the system property "stubs.database"
 * (default stubs/database.json); references and queries are computed from that tree.
 */
package com.google.firebase.database;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private static String loadedFrom;
    final Object root;

    private FirebaseDatabase(Object root) {
        this.root = root;
    }

    /** The database of the file that "stubs.database" names now (read again when the setting changes). */
    public static synchronized FirebaseDatabase getInstance() {
        String path = System.getProperty("stubs.database", "stubs/database.json");
        if (instance == null || !path.equals(loadedFrom)) {
            instance = new FirebaseDatabase(read(new File(path)));
            loadedFrom = path;
        }
        return instance;
    }

    private static Object read(File file) {
        try {
            if (!file.exists()) {
                return null;
            }
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            return new JSONTokener(text).nextValue();
        } catch (Exception e) {
            throw new DatabaseException("can't read the database file " + file + ": " + e.getMessage());
        }
    }

    /** Accepted: the tree is always local. */
    public void setPersistenceEnabled(boolean isEnabled) {
    }

    public DatabaseReference getReference(String path) {
        // Accepts any key; Firebase throws on . # $ [ ] in a path.
        return new DatabaseReference(this, Path.split(path));
    }

    static Object at(Object node, String[] path) {
        for (String key : path) {
            // A JSON array ends the walk with null; Firebase reaches array items through index
            // keys such as "0".
            if (!(node instanceof JSONObject)) {
                return null;
            }
            node = ((JSONObject) node).opt(key);
        }
        return node;
    }
}
