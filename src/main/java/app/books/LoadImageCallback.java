package app.books;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.R;

import cache.DiskCachePolicy;
import request.ImageOptions;
import storage.FileDownload;
import tasks.SuccessListener;
import transform.CropTransform;
import transform.SamplingStrategy;

/**
 * runs after the image file has been downloaded to path
 */
public final class LoadImageCallback implements SuccessListener<FileDownload.Snapshot> {
    public final String path;
    public final ImageView imageView;

    public LoadImageCallback(String str, ImageView imageView) {
        this.path = str;
        this.imageView = imageView;
    }

    @Override
    public final void onSuccess(FileDownload.Snapshot snapshot) {
        // loads from the local file at path, not from the snapshot; the icon serves as placeholder
        // and as error image
        String str = this.path;
        ((RequestBuilder) Glide.with(App.appContext).load(str).diskCacheStrategy(DiskCachePolicy.FOR_IMAGES)).apply(new ImageOptions().transformWith(SamplingStrategy.FOR_CROP, new CropTransform()).placeholder(R.drawable.icon2).error(R.drawable.icon2)).into(this.imageView);
    }
}
