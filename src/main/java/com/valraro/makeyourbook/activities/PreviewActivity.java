/*
 * Decodes the image bytes from the launching intent's "image" extra and shows them in one
 * ImageView, made the whole content view and scaled to fit without cropping.
 */
package com.valraro.makeyourbook.activities;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the "image" extra (a JPEG) full screen.
 */
public class PreviewActivity extends AppCompatActivity {
    public ImageView imageView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        byte[] image = getIntent().getByteArrayExtra("image");
        // With no extra, the view is still set and the screen stays blank. Bytes that
        // BitmapFactory cannot decode give a null bitmap, which also leaves it blank.
        if (image != null) {
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
        }
        setContentView(imageView);
    }
}
