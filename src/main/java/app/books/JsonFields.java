package app.books;

import database.Snapshot;

public final class JsonFields {
    public static String getString(Snapshot snapshot, String str) {
        // a null value throws NullPointerException; non-string values come back through toString
        return snapshot.child(str).getValue().toString();
    }
}
