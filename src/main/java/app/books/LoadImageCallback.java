/*
 * Runs when a Firebase Storage download succeeds. It loads the downloaded file into the image view
 * with Glide, center-cropped, with the icon as both placeholder and error image.
 */
package app.books;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.storage.FileDownloadTask;
import com.google.android.gms.tasks.OnSuccessListener;

public final class LoadImageCallback implements OnSuccessListener<FileDownloadTask.TaskSnapshot> {
    public final String path;
    public final ImageView imageView;

    public LoadImageCallback(String str, ImageView imageView) {
        this.path = str;
        this.imageView = imageView;
    }

    @Override
    public final void onSuccess(FileDownloadTask.TaskSnapshot snapshot) {
        // path is the absolute local file the download wrote, so Glide reads it from disk. The
        // request is built on the application context, so it is not tied to an activity's
        // lifecycle.
        String str = this.path;
        ((RequestBuilder) Glide.with(App.appContext).load(str).diskCacheStrategy(DiskCacheStrategy.ALL)).apply(new RequestOptions().centerCrop().placeholder(R.drawable.icon2).error(R.drawable.icon2)).into(this.imageView);
    }
}
