/*
 * Handles the quote editor's toolbar clicks, with the action code given at construction choosing
 * among preview, next design, next font, text colour picker and save. Preview and save first close
 * an open settings panel instead of acting, and otherwise call prepareForExport before exporting.
 * Preview renders previewFrame through its drawing cache into JPEG bytes sent as the "image" extra
 * to PreviewActivity; the colour picker's ok button goes to a ColorChangeListener of kind 0.
 */
package app.design.handlers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.activities.PreviewActivity;
import com.valraro.makeyourbook.activities.QuoteActivity;
import app.handlers.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.util.Objects;

public final class ToolbarActionListener implements View.OnClickListener {
    /**
     * Action code: 0 previews, 1 steps to the next design, 2 to the next font, 3 opens the text
     * colour picker, and any other value saves.
     */
    public final int action;
    public final QuoteFragment owner;

    public ToolbarActionListener(QuoteFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                QuoteFragment quoteFragment = owner;
                if (quoteFragment.viewModel.resetVisible.get().booleanValue()) {
                    quoteFragment.viewModel.resetVisible.set(Boolean.FALSE);
                } else {
                    quoteFragment.prepareForExport();
                    // Render the quote card to a JPEG and open it in the preview screen
                    try {
                        View view2 = quoteFragment.binding.previewFrame;
                        // Enabling the drawing cache with a software layer lets getDrawingCache
                        // return a bitmap of the frame; the cache is disabled again once the bytes
                        // are written, while the software layer type stays set.
                        view2.setDrawingCacheEnabled(true);
                        view2.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                        Bitmap drawingCache = view2.getDrawingCache();
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // JPEG quality 60 out of 100; the whole compressed image travels inside
                        // the intent rather than through a file.
                        drawingCache.compress(Bitmap.CompressFormat.JPEG, 60, byteArrayOutputStream);
                        view2.setDrawingCacheEnabled(false);

                        byte[] byteArray = byteArrayOutputStream.toByteArray();

                        Intent intent = new Intent(quoteFragment.getContext(), PreviewActivity.class);
                        intent.putExtra("image", byteArray);
                        quoteFragment.getActivity().startActivity(intent);

                    } catch (Exception e) {
                        // Unlike sharing, a failure while previewing is only printed and shows no
                        // message.
                        e.printStackTrace();
                    }
                }
                return;
            case 1:
                QuoteFragment quoteFragment2 = owner;
                // No upper bound is checked in this class; changeDesign receives the incremented
                // value, so 3 becomes 4.
                int i = quoteFragment2.designIndex + 1;
                quoteFragment2.designIndex = i;
                quoteFragment2.changeDesign(i);
                return;
            case 2:
                QuoteFragment quoteFragment3 = owner;
                int i2 = quoteFragment3.fontIndex + 1;
                quoteFragment3.fontIndex = i2;
                quoteFragment3.changeFont(i2);
                return;
            case 3:
                QuoteFragment quoteFragment4 = owner;
                Objects.requireNonNull(quoteFragment4);
                // The clicked view must be an ImageView; the kind 0 ColorChangeListener tints it
                // with the chosen colour.
                ImageView textColorImageSetting = (ImageView) view;
                FragmentActivity activity = quoteFragment4.getActivity();
                ColorPickerDialogBuilder colorPickerDialogBuilder = ColorPickerDialogBuilder.with(activity);
                colorPickerDialogBuilder.setTitle("Choose color");
                colorPickerDialogBuilder.wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE);
                colorPickerDialogBuilder.density(12);
                colorPickerDialogBuilder.setOnColorSelectedListener(NoOpColorListener.INSTANCE);
                // On ok, this listener writes the colour to hexColor and to the hex input's hint
                // as well as to the clicked image.
                ColorChangeListener colorChangeListener = new ColorChangeListener(quoteFragment4, textColorImageSetting);
                colorPickerDialogBuilder.setPositiveButton("ok", colorChangeListener);
                NoOpDialogClickListener noOpDialogClickListener = NoOpDialogClickListener.INSTANCE;
                colorPickerDialogBuilder.setNegativeButton("cancel", noOpDialogClickListener);
                colorPickerDialogBuilder.build().show();
                return;
            default:
                QuoteFragment quoteFragment5 = owner;
                if (quoteFragment5.viewModel.resetVisible.get().booleanValue()) {
                    quoteFragment5.viewModel.resetVisible.set(Boolean.FALSE);
                } else {
                    quoteFragment5.prepareForExport();
                    // The host is a BaseActivity (QuoteActivity or BookActivity); the toast appears only
                    // when permission is held and saving reports success.
                    if (((BaseActivity) quoteFragment5.getActivity()).checkStoragePermission() && quoteFragment5.quoteExporter.saveToStorage()) {
                        App.showToast(quoteFragment5.getString(R.string.quote_saved_in_storage));
                    }
                }
                return;
        }
    }
}
