/*
 * Keeps the quote designer's settings in observable fields. The setters for text size, signature
 * size, text width and gravity both set the field and raise the matching BR id on the model.
 * Bindings watching either the field or the model's property therefore update. SIZE_FACTOR is
 * static, so it holds whichever width the latest constructor received and is shared by every
 * instance.
 */
package app.viewmodel;

import android.graphics.Color;
import android.view.Gravity;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

/**
 * The quote designer's state, bound by fragment_quote_creator. Text size, signature size and text
 * width are notified as properties 10, 9 and 11, gravity as 8.
 */
public class ColorSettingsViewModel extends BaseObservable {
    /** Text-width steps, as parts of the designer's width. */
    public static double[] SIZE_SCALES = {0.5, 0.6, 0.7, 0.8, 0.9, 1.0};
    /** The designer's width in px, set by the last model made. */
    public static double SIZE_FACTOR;

    public final ObservableField<Integer> gravity = new ObservableField<>(Gravity.CENTER);
    public final ObservableField<Integer> textAlign = new ObservableField<>(Gravity.CENTER);
    /** Quote text colour. */
    public final ObservableField<Integer> hexColor = new ObservableField<>(Color.WHITE);
    /** Signature colour. */
    public final ObservableField<Integer> alphaColor = new ObservableField<>(Color.WHITE);
    /** Settings panel shown. */
    public final ObservableField<Boolean> resetVisible = new ObservableField<>(false);
    /** Name of the chosen font. */
    public final ObservableField<String> hex = new ObservableField<>("");
    /** Signature row shown. */
    public final ObservableField<Boolean> alphaRowVisible = new ObservableField<>(true);
    /** Text size. */
    public final ObservableField<Integer> colorComponent = new ObservableField<>(3);
    /** Signature size. */
    public final ObservableField<Integer> alphaComponent = new ObservableField<>(1);
    /** Index into SIZE_SCALES: the text width. */
    public final ObservableField<Integer> fontSizeIndex = new ObservableField<>(3);

    public ColorSettingsViewModel(int width) {
        // Overwrites the shared width for every existing instance too; e.g. a second model built
        // with 720 makes every model's SIZE_FACTOR 720.
        SIZE_FACTOR = width;
    }

    public void setColorComponent(int size) {
        colorComponent.set(size);
        notifyPropertyChanged(10);
    }

    public void setAlphaComponent(int size) {
        alphaComponent.set(size);
        notifyPropertyChanged(9);
    }

    /**
     * index must lie within 0..5 to name a SIZE_SCALES entry; the default 3 picks 0.8.
     */
    public void setFontSizeIndex(int index) {
        fontSizeIndex.set(index);
        notifyPropertyChanged(11);
    }

    /** A tap on the settings icon, the design or its texts shows or hides the settings panel. */
    public void reset() {
        // Flips the panel flag; resetVisible must not hold null here, or the unboxing throws.
        resetVisible.set(!resetVisible.get());
    }

    public void setGravity(int gravity) {
        this.gravity.set(gravity);
        notifyPropertyChanged(8);
    }
}
