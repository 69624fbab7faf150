/*
 * Failure listener for a download: it sets the holder's file to null so observers learn that no
 * file was produced.
 */
package app.books;

import com.google.android.gms.tasks.OnFailureListener;

public final class NullResultCallback implements OnFailureListener {
    public final FileHolder holder;

    public NullResultCallback(FileHolder fileHolder) {
        this.holder = fileHolder;
    }

    @Override
    public final void onFailure(Exception exc) {
        this.holder.file.setValue(null);
    }
}
