package app.bookreader;

import android.view.View;
import android.widget.AdapterView;

import app.utils.FilterOptions;
import app.viewmodel.BindingAdapters;

public class FilterSelectionListener implements AdapterView.OnItemSelectedListener
{
    public final ReaderControls fragment;

    public FilterSelectionListener(ReaderControls readerControls)
    {
        this.fragment = readerControls;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j)
    {
        ReaderControls readerControls = this.fragment;
        BindingAdapters bindingAdapters = readerControls.gridState;
        // The spinner position indexes FilterOptions.options directly, so the spinner items must
        // follow that array's order.
        bindingAdapters.selectedFilter = FilterOptions.options[i];
        // The filter is set first because applyFontStyle reads the new selection.
        bindingAdapters.applyFontStyle(readerControls.getContext());
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
