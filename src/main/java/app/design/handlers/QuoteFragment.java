/*
 * Hosts the quote designer. onCreateView inflates the layout, makes the exporter and fills the two
 * text fields from the quote argument. onViewCreated wires the icons and rows to
 * ToolbarActionListener and ActionClickListener by index and posts DesignInitRunnable twice.
 * changeDesign and changeFont step through the FilterOptions arrays by a wrapped index.
 * saveSettings writes the indices, and the view model's values once viewModel exists, to
 * SharedPreferences on pause and before export. Every use of viewModel here is guarded because it
 * may still be null.
 */
package app.design.handlers;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.data.Quote;

import app.base.BaseFragment;
import app.databinding.ColorEditorBinding;
import app.utils.FilterOptions;
import app.viewmodel.ColorSettingsViewModel;

/**
 * The quote designer (fragment_quote_creator): the quote and its signature on a design image. The
 * quote comes as JSON in the "quote" argument. Settings are kept under keys prefixed with this
 * class's simple name and restored by DesignInitRunnable once the layout has a width.
 */
public class QuoteFragment extends BaseFragment {
    public ColorEditorBinding binding;
    /** Made by DesignInitRunnable from the layout's width; null until then. */
    public ColorSettingsViewModel viewModel;
    public QuoteExporter quoteExporter;
    /**
     * changeDesign keeps this in the range 0 to FilterOptions.designs.length - 1.
     */
    public int designIndex;
    public int fontIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quote_creator, container, false);
        quoteExporter = new QuoteExporter(this);
        if (getArguments() != null && getArguments().containsKey("quote")) {
            // A null from init() leaves both fields with the layout's own text.
            Quote quote = (Quote) new Quote(getArguments().getString("quote")).init();
            if (quote != null) {
                // The quote's text goes into hexInput and its author into alphaInput; applyFont
                // and prepareForExport act on the same two fields.
                binding.hexInput.setText(quote.text);
                binding.alphaInput.setText(quote.author);
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The click targets, by the ids of fragment_quote_creator.
        binding.redRow.setOnClickListener(new ToolbarActionListener(this, 0));
        binding.alphaIcon.setOnClickListener(new ToolbarActionListener(this, 1));
        binding.blueIcon.setOnClickListener(new ToolbarActionListener(this, 2));
        binding.undoIcon.setOnClickListener(new ToolbarActionListener(this, 3));
        binding.greenRow.setOnClickListener(new ToolbarActionListener(this, 4));
        binding.redIcon.setOnClickListener(new ActionClickListener(this, 0));
        binding.greenIcon.setOnClickListener(new ActionClickListener(this, 1));
        binding.pickerIcon.setOnClickListener(new ActionClickListener(this, 2));
        binding.blueRow.setOnClickListener(new ActionClickListener(this, 3));
        // One shared touch listener instance serves both text fields.
        binding.hexInput.setOnTouchListener(FocusOnTouchListener.INSTANCE);
        binding.alphaInput.setOnTouchListener(FocusOnTouchListener.INSTANCE);
        // post defers both runnables to the UI thread's queue, so they run after this method
        // returns, when the views have normally been laid out and have a size.
        binding.getRoot().post(new DesignInitRunnable(this, 0));
        binding.previewImage.post(new DesignInitRunnable(this, 1));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on pause keeps the choices when the screen is left or the app goes to the
        // background.
        saveSettings();
    }

    /** Shows design i, wrapping past either end of FilterOptions.designs. */
    public void changeDesign(int i) {
        int count = FilterOptions.designs.length;
        // Java's % keeps the sign of i, so a second modulo wraps negatives: with 3 designs, i = -1
        // gives ((-1 % 3) + 3) % 3 = 2, and i = 3 gives 0.
        designIndex = ((i % count) + count) % count;
        binding.previewImage.setImageResource(FilterOptions.designs[designIndex]);
        // DesignInitRunnable with argument 1 is posted again so it runs against the newly set
        // image, after the view has handled the change.
        binding.previewImage.post(new DesignInitRunnable(this, 1));
    }

    /** Uses font i, wrapping past either end of FilterOptions.options. */
    public void changeFont(int i) {
        int count = FilterOptions.options.length;
        // With the 8 font families, i = 8 wraps to 0 and i = -1 to 7.
        fontIndex = ((i % count) + count) % count;
        applyFont();
    }

    public void applyFont() {
        String name = FilterOptions.options[fontIndex];
        Typeface typeface = Typeface.create(name, Typeface.NORMAL);
        binding.hexInput.setTypeface(typeface);
        binding.alphaInput.setTypeface(typeface);
        // Before the view model exists, only the two text fields get the new typeface; the family
        // name reaches viewModel.hex only after DesignInitRunnable has made it.
        if (viewModel != null) {
            viewModel.hex.set(name);
        }
    }

    /** Leaves the card as it is to be exported: no cursor, no focus, settings kept. */
    public void prepareForExport() {
        binding.hexInput.clearFocus();
        binding.alphaInput.clearFocus();
        // Hidden cursors keep the caret out of the bitmap that QuoteExporter renders; nothing here
        // turns them back on.
        binding.hexInput.setCursorVisible(false);
        binding.alphaInput.setCursorVisible(false);
        saveSettings();
    }

    public void saveSettings() {
        // The prefix is "QuoteFragment" with no separator, so keys read like
        // "QuoteFragmentdesign_index"; any reader must build the key string the same way.
        String prefix = QuoteFragment.class.getSimpleName();
        SharedPreferences.Editor editor = prefs.preferences.edit();
        editor.putInt(prefix + "design_index", designIndex);
        editor.putInt(prefix + "font_index", fontIndex);
        // Until viewModel exists only the two indices are written, and values stored earlier under
        // the other keys are left as they were.
        if (viewModel != null) {
            editor.putInt(prefix + "text_align", viewModel.textAlign.get());
            editor.putInt(prefix + "text_color", viewModel.hexColor.get());
            editor.putInt(prefix + "signature_color", viewModel.alphaColor.get());
            editor.putInt(prefix + "text_size", viewModel.colorComponent.get());
            editor.putInt(prefix + "signature_size", viewModel.alphaComponent.get());
            editor.putInt(prefix + "text_width", viewModel.fontSizeIndex.get());
            editor.putInt(prefix + "gravity", viewModel.gravity.get());
        }
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }
}
