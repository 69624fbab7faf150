/*
 * Reader settings held as observable fields that layout bindings read and write. Each change that
 * should reach the page must be followed by updateStyle(), which rebuilds the CSS in style from
 * the current values. Only onProgressChanged calls it by itself, and the constructor calls it once
 * so that style is never empty.
 */
package viewmodel;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

/**
 * Settings of the e-book reader (text size, full screen, alignment, weight, style, spacing,
 * colour), bound by fragment_ebook_reader. updateStyle() turns them into the CSS the page is shown
 * with.
 */
public class EbookReaderSettings extends BaseObservable {
    /** Text size in px; notified as property 12. */
    public final ObservableField<Integer> progress = new ObservableField<>(18);
    public final ObservableField<Boolean> fullScreen = new ObservableField<>(false);
    public final ObservableField<Boolean> optionEnabled = new ObservableField<>(false);
    public final ObservableField<Boolean> settingsShown = new ObservableField<>(false);
    public final ObservableField<String> lineSpacing = new ObservableField<>("normal");
    public final ObservableField<String> fontWeight = new ObservableField<>("normal");
    public final ObservableField<String> fontStyle = new ObservableField<>("normal");
    public final ObservableField<String> textAlign = new ObservableField<>("right");
    public final ObservableField<Integer> textColor = new ObservableField<>(0xFF000000);
    /** The page style built by updateStyle(). */
    public final ObservableField<String> style = new ObservableField<>();

    public EbookReaderSettings() {
        updateStyle();
    }

    /**
     * Sets the size, notifies property 12 on this observable so bound views refresh, then rebuilds
     * style so the page picks up the new size.
     */
    public void onProgressChanged(int progress) {
        this.progress.set(progress);
        notifyPropertyChanged(12);
        updateStyle();
    }

    /** The reader's close / menu icon: leaves full screen or enters it. */
    public void showMenu(View view) {
        // Boolean.TRUE.equals counts a null value as false, so the toggle never unboxes a null.
        fullScreen.set(!Boolean.TRUE.equals(fullScreen.get()));
    }

    public void updateStyle() {
        // Any value other than normal is taken as a number of ex units: "1.5" becomes "1.5ex".
        String spacing = "normal".equals(lineSpacing.get()) ? "normal" : lineSpacing.get() + "ex";
        // The mask drops the alpha byte, so the default 0xFF000000 gives #000000; a null textColor
        // would throw here on unboxing.
        String color = String.format("#%06X", 0xFFFFFF & textColor.get());
        // With the defaults this gives
        // body{font-size:18px;line-height:normal;font-weight:normal;font-style:normal;text-align:right;color:#000000;}.
        style.set("body{font-size:" + progress.get() + "px;line-height:" + spacing
                + ";font-weight:" + fontWeight.get() + ";font-style:" + fontStyle.get()
                + ";text-align:" + textAlign.get() + ";color:" + color + ";}");
    }
}
