/*
 * Turns the designer's card view into a bitmap and sends it out in one of two ways. share inserts
 * the bitmap into the media store and puts the returned uri into a chooser intent. saveToStorage
 * compresses it to a JPEG file in a Pictures folder named after the package. Both call render
 * anew, so the card is captured as it looks at that moment; QuoteFragment.prepareForExport can run
 * first to hide focus and cursors.
 */
package app.design.handlers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Renders the designer's quote card (binding.previewFrame) to an image, to share it or to save it
 * under Pictures.
 */
public class QuoteExporter {
    public final QuoteFragment fragment;

    public QuoteExporter(QuoteFragment fragment) {
        this.fragment = fragment;
    }

    public Bitmap render() {
        View card = fragment.binding.previewFrame;
        // A view not yet laid out has width or height 0, which createBitmap rejects, so each side
        // is floored at 1 and yields a 1×1 image instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(card.getWidth(), 1), Math.max(card.getHeight(), 1), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Hands the card image to the chooser with the given subject and text. */
    public void share(String subject, String text) {
        // insertImage returns null when the insert fails; the chooser is then still shown, with
        // subject and text but no image stream.
        String path = MediaStore.Images.Media.insertImage(fragment.requireContext().getContentResolver(), render(), subject, text);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (path != null) {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        }
        fragment.startActivity(Intent.createChooser(intent, subject));
    }

    /** Writes the card as a JPEG under Pictures; true when the file was written. */
    public boolean saveToStorage() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                fragment.requireContext().getPackageName());
        // Fails only when the folder is missing and cannot be made; an existing folder is reused.
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // The file name carries the current time in milliseconds, so each save gets a new file.
        File file = new File(dir, "quote_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG quality 90 of 100; a false from compress is reported as a failed save.
            if (!render().compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
