/*
 * Shows an image stored under a relative path such as a folder plus a file name. It first sets a
 * placeholder icon, then looks for a local copy under App.dataDir at the same relative path. If
 * the copy exists, Glide loads it. If not, and the device is online, the image is downloaded from
 * Firebase Storage to that local path, and LoadImageCallback displays it. A null path leaves the
 * view untouched.
 */
package app.books;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.R;

import java.io.File;

import buffer.BufferAppender;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.strings.TextJoiner;
import app.utils.NetworkUtils;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.FileDownloadTask;

public class ImageLoader {
    public static void loadImage(ImageView imageView, String str) {
        if (str != null) {
            File file = new File(str);
            String parent = file.getParent();
            String name = file.getName();
            // The icon is set before the disk check, so the view shows it while the file is looked
            // up or downloaded.
            Glide.with(imageView.getContext()).load(imageView.getContext().getResources().getDrawable(R.drawable.icon2)).into(imageView);
            StringBuilder builder = new StringBuilder();
            // The local cache path mirrors the storage path under App.dataDir, so one relative
            // path identifies both copies.
            BufferAppender.append(builder, App.dataDir, "/", parent, "/");
            String str2 = builder.append(name).toString();
            File file2 = new File(str2);
            if (file2.exists()) {
                RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.icon2).error(R.drawable.icon2);
                ((RequestBuilder) Glide.with(App.appContext).load(file2.getAbsolutePath()).diskCacheStrategy(DiskCacheStrategy.ALL)).apply(options).into(imageView);
            } else if (NetworkUtils.isConnected(imageView.getContext())) {
                Glide.with(imageView.getContext()).load(imageView.getContext().getResources().getDrawable(R.drawable.icon2)).into(imageView);
                // The storage object sits at the same parent folder and name as the local copy.
                StorageReference reference = FirebaseStorage.getInstance().getReference().child(parent).child(name);
                String str3 = TextJoiner.join(new StringBuilder(), App.dataDir, "/", parent);
                File file3 = new File(str3);
                // Creates the missing parent folders so the download has a place to write its
                // file.
                if (!file3.exists()) {
                    file3.mkdirs();
                }
                File file4 = new File(file3, name);
                String absolutePath = file4.getAbsolutePath();
                // The download writes to the same file the exists check above looks at, so later
                // calls load it from disk.
                FileDownloadTask task = reference.getFile(file4);
                task.addOnSuccessListener(new LoadImageCallback(absolutePath, imageView));
                // A failed download is only logged, and the placeholder remains.
                task.addOnFailureListener(Exception::printStackTrace);
            }
        }
    }
}
