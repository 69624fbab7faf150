/* Part of the Firebase Realtime Database stand-in (see FirebaseDatabase): a location in the tree. */
package com.google.firebase.database;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase database, String[] path) {
        super(database, path, null, null, 0, 0);
    }

    public DatabaseReference child(String pathString) {
        // No check of the key; Firebase throws on . # $ [ ] in a path.
        return new DatabaseReference(database, Path.join(path, pathString));
    }
}
