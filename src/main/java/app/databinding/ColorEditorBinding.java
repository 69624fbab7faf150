/*
 * Holds typed references to every view of a color editor layout, plus a slot for the color
 * settings view model. A subclass supplies the views through the constructor, which hands the
 * first three arguments to ViewDataBinding and stores each view in a matching final field. The
 * view model is then attached through the abstract setter, whose implementation decides how it
 * reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.viewmodel.ColorSettingsViewModel;

public abstract class ColorEditorBinding extends ViewDataBinding {

    public final FrameLayout colorPanel;

    public final ImageView redIcon, greenIcon, blueIcon, alphaIcon, resetIcon;

    public final EditText hexInput;

    public final ShapeableImageView previewImage;

    public final FrameLayout previewFrame;

    public final LinearLayout redRow, greenRow, blueRow;

    public final EditText alphaInput;

    public final ImageView pickerIcon;

    public final LinearLayout alphaRow;

    public final SeekBar redSeekBar;

    public final ImageView undoIcon;

    public final LinearLayout greenSeekRow;

    public final SeekBar greenSeekBar;

    public final SeekBar blueSeekBar;

    public final LinearLayout blueSeekRow;

    public final ImageView saveIcon, shareIcon, closeIcon;

    /**
     * The constructor never assigns this field, so it stays null until something sets it after
     * construction.
     */
    public ColorSettingsViewModel colorViewModel;

    /**
     * Each view is stored once here, and because the fields are final a binding keeps the same
     * views for its whole life.
     */
    public ColorEditorBinding(Object obj, View v, int flags,
                              FrameLayout colorPanel, ImageView redIcon, ImageView greenIcon,
                              ImageView blueIcon, ImageView alphaIcon, ImageView resetIcon,
                              EditText hexInput, ShapeableImageView previewImage,
                              FrameLayout previewFrame, LinearLayout redRow, LinearLayout greenRow,
                              LinearLayout blueRow, EditText alphaInput, ImageView pickerIcon,
                              LinearLayout alphaRow, SeekBar redSeekBar, ImageView undoIcon,
                              LinearLayout greenSeekRow, SeekBar greenSeekBar, SeekBar blueSeekBar,
                              LinearLayout blueSeekRow, ImageView saveIcon, ImageView shareIcon,
                              ImageView closeIcon) {
        super(obj, v, flags);
        this.colorPanel = colorPanel;
        this.redIcon = redIcon;
        this.greenIcon = greenIcon;
        this.blueIcon = blueIcon;
        this.alphaIcon = alphaIcon;
        this.resetIcon = resetIcon;
        this.hexInput = hexInput;
        this.previewImage = previewImage;
        this.previewFrame = previewFrame;
        this.redRow = redRow;
        this.greenRow = greenRow;
        this.blueRow = blueRow;
        this.alphaInput = alphaInput;
        this.pickerIcon = pickerIcon;
        this.alphaRow = alphaRow;
        this.redSeekBar = redSeekBar;
        this.undoIcon = undoIcon;
        this.greenSeekRow = greenSeekRow;
        this.greenSeekBar = greenSeekBar;
        this.blueSeekBar = blueSeekBar;
        this.blueSeekRow = blueSeekRow;
        this.saveIcon = saveIcon;
        this.shareIcon = shareIcon;
        this.closeIcon = closeIcon;
    }

    /**
     * Abstract, so the subclass decides whether the model is stored in the field and how it is
     * pushed to the views.
     */
    public abstract void setColorViewModel(ColorSettingsViewModel colorViewModel);


    public static final int defaultFlags = 0;

}
