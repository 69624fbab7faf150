/*
 * Reads a snapshot child's value as text; numeric values come back as their string form.
 */
package app.books;

import com.google.firebase.database.DataSnapshot;

public final class JsonFields {
    public static String getString(DataSnapshot snapshot, String str) {
        return snapshot.child(str).getValue().toString();
    }
}
