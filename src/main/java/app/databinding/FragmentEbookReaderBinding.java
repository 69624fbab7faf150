/*
 * Declares the view references and the settings variable that the reader screen's binding fills. A
 * concrete subclass looks up the views, passes them to the constructor in a fixed order, and
 * implements setViewModel to store the variable and schedule a rebind. The view fields are final
 * and set once during construction. The viewModel field stays mutable so the screen can swap or
 * clear the settings object later, and callers reach every view through these public fields.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import viewmodel.EbookReaderSettings;

/**
 * Base for reader screen bindings whose variable is an EbookReaderSettings rather than a
 * BookViewModel.
 * Subclasses fill the view fields through the constructor.
 */
public abstract class FragmentEbookReaderBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    // variables
    public EbookReaderSettings viewModel;
    // views
    public final ImageView brightnessIcon;
    /**
     * The mode chips and theme chips are six fields of one type. Only the constructor's argument
     * order decides which Chip each name holds.
     */
    public final Chip firstModeChip;
    public final Chip secondModeChip;
    public final SeekBar fontSizeSeekBar;
    public final ImageView bookmarkButton;
    public final LinearLayout settingsPanel;
    public final ImageView closeButton;
    public final ImageView coverImage;
    public final TextView pageNumberText;
    public final WebView contentWebView;
    public final Spinner fontSpinner;
    public final ImageView menuButton;
    public final Chip themeDarkChip;
    public final Chip themeLightChip;
    public final LinearLayout toolbarLayout;
    public final Chip themeSepiaChip;
    public final NestedScrollView scrollContainer;
    public final Chip thirdModeChip;
    public final ImageView nextPageButton;
    public final ImageView playButton;
    public final ImageView prevPageButton;
    public final ImageView searchButton;
    public final ImageView shareButton;
    public final ImageView tocButton;
    public final ImageView zoomInButton;
    public final ImageView zoomOutButton;
    public final SeekBar scrollSeekBar;

    /**
     * Arguments are positional and must match each subclass's super call in order. Many
     * neighbouring parameters share a type, like the runs of ImageView and Chip, so a shifted
     * argument still compiles but places the wrong view in a field. fontButton and nightModeButton
     * are accepted here but kept in no field.
     */
    public FragmentEbookReaderBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView brightnessIcon,
        Chip firstModeChip, Chip secondModeChip,
        SeekBar fontSizeSeekBar, ImageView fontButton,
        ImageView bookmarkButton, LinearLayout settingsPanel,
        ImageView closeButton, ImageView coverImage,
        ImageView nightModeButton, TextView pageNumberText,
        WebView contentWebView, Spinner fontSpinner,
        ImageView menuButton, Chip themeDarkChip, Chip themeLightChip,
        LinearLayout toolbarLayout, Chip themeSepiaChip,
        NestedScrollView scrollContainer, Chip thirdModeChip,
        ImageView nextPageButton, ImageView playButton, ImageView prevPageButton,
        ImageView searchButton, ImageView shareButton, ImageView tocButton,
        ImageView zoomInButton, ImageView zoomOutButton, SeekBar scrollSeekBar) {
        // super must run first. _localFieldCount sizes the framework's table of observable
        // registrations, so it must cover every id a subclass later passes to updateRegistration;
        // the subclass here passes 8 for ids 0 to 7.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is copied straight to its field with no null check. A view that the layout
        // lacks leaves its field null.
        this.brightnessIcon = brightnessIcon;
        this.firstModeChip = firstModeChip;
        this.secondModeChip = secondModeChip;
        this.fontSizeSeekBar = fontSizeSeekBar;
        this.bookmarkButton = bookmarkButton;
        this.settingsPanel = settingsPanel;
        this.closeButton = closeButton;
        this.coverImage = coverImage;
        this.pageNumberText = pageNumberText;
        this.contentWebView = contentWebView;
        this.fontSpinner = fontSpinner;
        this.menuButton = menuButton;
        this.themeDarkChip = themeDarkChip;
        this.themeLightChip = themeLightChip;
        this.toolbarLayout = toolbarLayout;
        this.themeSepiaChip = themeSepiaChip;
        this.scrollContainer = scrollContainer;
        this.thirdModeChip = thirdModeChip;
        this.nextPageButton = nextPageButton;
        this.playButton = playButton;
        this.prevPageButton = prevPageButton;
        this.searchButton = searchButton;
        this.shareButton = shareButton;
        this.tocButton = tocButton;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
        this.scrollSeekBar = scrollSeekBar;
    }

    /**
     * The implementation below registers the value, stores it in viewModel and schedules a rebind.
     * Null is accepted, and the views then fall back to the defaults that executeBindings starts
     * from.
     */
    public abstract void setViewModel(EbookReaderSettings viewModel);
}
