/*
 * Stateless static helpers. setTextSize turns a seek-bar index into a size in sp, and setActive
 * marks a view as selected and then hands the same flag to BindingAdapters.setActive.
 */
package app.editor;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import app.viewmodel.BindingAdapters;

/**
 * Binding adapters of the quote designer (fragment_quote_creator): the text size chosen by a seek
 * bar index, and the "selected" look of the designer's toggle icons.
 */
public class QuoteBindingAdapters {

    /** Text size in sp for size index 0; each step of the seek bar adds SIZE_STEP sp. */
    public static final int BASE_SIZE = 12;
    public static final int SIZE_STEP = 4;

    public static void setTextSize(TextView textView, int index) {
        // Index 0 gives 12 sp and index 3 gives 12 + 4 × 3 = 24 sp; the index is used as given,
        // with no bounds.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, BASE_SIZE + SIZE_STEP * index);
    }

    public static void setActive(View view, boolean active) {
        // The view's selected state is set first, and then the general setActive runs with the
        // same flag.
        view.setSelected(active);
        BindingAdapters.setActive(view, active);
    }
}
