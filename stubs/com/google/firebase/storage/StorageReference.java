/* Part of the Firebase Storage stand-in (see FirebaseStorage): a path in the bucket folder. */
package com.google.firebase.storage;

import java.io.File;

public class StorageReference {
    private final File bucket;
    private final String path;

    StorageReference(File bucket, String path) {
        this.bucket = bucket;
        this.path = path;
    }

    /**
     * An empty pathString gives back the same path here; Firebase rejects an empty child name with
     * IllegalArgumentException.
     */
    public StorageReference child(String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String part : pathString.split("/")) {
            if (!part.isEmpty()) {
                joined.append(joined.length() == 0 ? "" : "/").append(part);
            }
        }
        return new StorageReference(bucket, joined.toString());
    }

    /** Copies the stored file to destinationFile; the task fails when the file is not in the bucket. */
    public FileDownloadTask getFile(File destinationFile) {
        return new FileDownloadTask(new File(bucket, path), destinationFile);
    }
}
