/* Part of the Firebase Realtime Database stand-in (see FirebaseDatabase): splitting a path into keys. */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

final class Path {
    private Path() {
    }

    static String[] split(String path) {
        List<String> keys = new ArrayList<>();
        if (path != null) {
            for (String key : path.split("/")) {
                if (!key.isEmpty()) {
                    keys.add(key);
                }
            }
        }
        return keys.toArray(new String[0]);
    }

    static String[] join(String[] base, String child) {
        String[] more = split(child);
        String[] all = new String[base.length + more.length];
        System.arraycopy(base, 0, all, 0, base.length);
        System.arraycopy(more, 0, all, base.length, more.length);
        return all;
    }
}
