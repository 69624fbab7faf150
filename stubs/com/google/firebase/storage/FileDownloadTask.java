/*
 * Part of the Firebase Storage stand-in (see FirebaseStorage): a download of one stored file. The file
 * is copied at once; success or failure is reported on the main looper, as Firebase reports it.
 */
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Not a Task here, unlike Firebase's FileDownloadTask, which is a StorageTask and so a Task; only
 * these two listener methods exist.
 */
public class FileDownloadTask {
    private final Task<TaskSnapshot> task;

    FileDownloadTask(File source, File destination) {
        TaskCompletionSource<TaskSnapshot> completion = new TaskCompletionSource<>();
        task = completion.getTask();
        Handler main = new Handler(Looper.getMainLooper());
        try {
            if (!source.isFile()) {
                // The task fails with this exception itself, where Firebase fails with a
                // StorageException.
                throw new FileNotFoundException("Object does not exist at location: " + source);
            }
            Files.copy(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            TaskSnapshot snapshot = new TaskSnapshot();
            main.post(() -> completion.setResult(snapshot));
        } catch (Exception e) {
            main.post(() -> completion.setException(e));
        }
    }

    public FileDownloadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> l) {
        task.addOnSuccessListener(l);
        return this;
    }

    public FileDownloadTask addOnFailureListener(OnFailureListener l) {
        task.addOnFailureListener(l);
        return this;
    }

    /**
     * Empty here; Firebase's snapshot also reports bytes transferred and the total byte count.
     */
    public class TaskSnapshot {
        TaskSnapshot() {
        }
    }
}
