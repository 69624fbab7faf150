/*
 * Stand-in for Firebase Storage (not served here, and it needs a server). The bucket is the folder
 * named by the system property "stubs.storage" (default stubs/storage); a path in the bucket is a
 * path under that folder.
 */
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    private FirebaseStorage() {
    }

    /**
     * No initialised Firebase app is needed here, unlike Firebase, which throws without a default
     * app.
     */
    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    /** The root of the folder that "stubs.storage" names now. */
    public StorageReference getReference() {
        return new StorageReference(new File(System.getProperty("stubs.storage", "stubs/storage")), "");
    }
}
