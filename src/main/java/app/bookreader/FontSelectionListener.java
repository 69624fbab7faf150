/*
 * Applies the text reader's font spinner choice: each selection stores the matching FilterOptions
 * entry in the fragment's textReaderSettings, then applies the font style with the fragment's
 * context.
 */
package app.bookreader;

import android.view.View;
import android.widget.AdapterView;

import app.utils.FilterOptions;
import app.viewmodel.BindingAdapters;

public class FontSelectionListener implements AdapterView.OnItemSelectedListener
{
    public final TextReaderFragment fragment;

    public FontSelectionListener(TextReaderFragment textReaderFragment)
    {
        this.fragment = textReaderFragment;
    }

    /**
     * A Spinner also reports its initial item after layout, so the first option is applied when
     * the reader opens.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j)
    {
        TextReaderFragment textReaderFragment = this.fragment;
        BindingAdapters bindingAdapters = textReaderFragment.textReaderSettings;
        // The spinner position indexes FilterOptions.options directly, so the spinner items must
        // follow that array's order.
        bindingAdapters.selectedFilter = FilterOptions.options[i];
        // The font is set first because applyFontStyle reads the new selection.
        bindingAdapters.applyFontStyle(textReaderFragment.getContext());
    }

    /**
     * Nothing to do when the selection is cleared; the last applied font stays.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
