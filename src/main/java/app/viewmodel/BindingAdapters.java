/*
 * Keeps the reader's display settings as observable fields that bindings read and write, and
 * derives one value from the others. applyFontStyle combines selectedFilter with the bold and
 * italic switches into typeface. A change to any of those three therefore shows only after
 * applyFontStyle runs again. The two static methods act on the view passed in, not on this model's
 * state.
 */
package app.viewmodel;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

/**
 * Settings of the text reader (font size, alignment, style, colour, font), bound by
 * fragment_text_reader; also holds the static adapters its bindings call.
 */
public class BindingAdapters extends BaseObservable {
    /** Text size in sp; notified as property 12. */
    public int progress = 18;
    public final ObservableField<Boolean> expanded = new ObservableField<>(false);
    public final ObservableField<Boolean> bold = new ObservableField<>(false);
    public final ObservableField<Boolean> italic = new ObservableField<>(false);
    public final ObservableField<Boolean> doubleSpacing = new ObservableField<>(false);
    public final ObservableField<Boolean> optionsVisible = new ObservableField<>(false);
    public final ObservableField<Boolean> hidden = new ObservableField<>(false);
    public final ObservableField<Integer> textColor = new ObservableField<>(0);
    public final ObservableField<Integer> gravity = new ObservableField<>(Gravity.START);
    public final ObservableField<Typeface> typeface = new ObservableField<>(Typeface.DEFAULT);
    /** The font family chosen in the spinner (an entry of FilterOptions.options). */
    public String selectedFilter;

    public BindingAdapters() {
    }

    public void setAlignment(int gravity) {
        this.gravity.set(gravity);
    }

    /** Builds the typeface from the chosen family and the bold / italic switches. */
    public void applyFontStyle(Context context) {
        // A null in either switch counts as off, since Boolean.TRUE.equals never unboxes; e.g.
        // bold true and italic null gives Typeface.BOLD.
        boolean isBold = Boolean.TRUE.equals(bold.get());
        boolean isItalic = Boolean.TRUE.equals(italic.get());
        int style = isBold ? (isItalic ? Typeface.BOLD_ITALIC : Typeface.BOLD)
                : (isItalic ? Typeface.ITALIC : Typeface.NORMAL);
        typeface.set(Typeface.create(selectedFilter, style));
    }

    public static void setActive(View view, boolean active) {
        // An inactive view stays visible but is drawn at 40% opacity; an active one is fully
        // opaque.
        view.setAlpha(active ? 1f : 0.4f);
    }

    public static void setFontSize(TextView view, int size) {
        // Sizes are in scaled pixels, so the user's system font scale enlarges them too; 18, the
        // default progress, means 18 sp.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
