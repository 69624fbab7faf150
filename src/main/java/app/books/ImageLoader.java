package app.books;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.R;

import java.io.File;

import buffer.BufferAppender;
import cache.DiskCachePolicy;
import concat.PathConcat;
import network.NetworkUtils;
import request.ImageOptions;
import storage.StorageRef;
import storage.StorageService;
import storage.TransferTask;
import transform.CropTransform;
import transform.SamplingStrategy;

public class ImageLoader {
    /**
     * a null path does nothing; otherwise str splits into parent and name, used both under
     * App.dataDir and under the storage root
     */
    public static void loadImage(ImageView imageView, String str) {
        if (str != null) {
            File file = new File(str);
            String parent = file.getParent();
            String name = file.getName();
            // shows the icon at once, replacing any previous image before the real one loads
            Glide.with(imageView.getContext()).load(imageView.getContext().getResources().getDrawable(R.drawable.icon2)).into(imageView);
            StringBuilder builder = new StringBuilder();
            BufferAppender.append(builder, App.dataDir, "/", parent, "/");
            String str2 = builder.append(name).toString();
            File file2 = new File(str2);
            // an existing local copy is used with no network check; offline with no local copy,
            // the icon stays
            if (file2.exists()) {
                ImageOptions options = new ImageOptions().transformWith(SamplingStrategy.FOR_CROP, new CropTransform()).placeholder(R.drawable.icon2).error(R.drawable.icon2);
                ((RequestBuilder) Glide.with(App.appContext).load(file2.getAbsolutePath()).diskCacheStrategy(DiskCachePolicy.FOR_IMAGES)).apply(options).into(imageView);
            } else if (NetworkUtils.isConnected(imageView.getContext())) {
                Glide.with(imageView.getContext()).load(imageView.getContext().getResources().getDrawable(R.drawable.icon2)).into(imageView);
                // the remote path mirrors the local layout: parent, then name, under the storage
                // root
                StorageRef reference = StorageService.getInstance().getRoot().child(parent).child(name);
                String str3 = PathConcat.concat(new StringBuilder(), App.dataDir, "/", parent);
                File file3 = new File(str3);
                // the local parent folder must exist before the download writes into it
                if (!file3.exists()) {
                    file3.mkdirs();
                }
                File file4 = new File(file3, name);
                // the callback loads this path from disk once the transfer finishes
                String absolutePath = file4.getAbsolutePath();
                TransferTask task = reference.download(file4);
                task.addSuccessListener(new LoadImageCallback(absolutePath, imageView));
                // failures are only logged, so the view keeps the icon
                task.addFailureListener(Exception::printStackTrace);
            }
        }
    }
}
