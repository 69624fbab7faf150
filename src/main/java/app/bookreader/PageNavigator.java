/*
 * Tracks the text reader's current page and displays it. goTo checks the bounds, stores the index,
 * writes the page text and the page label into the fragment's binding, and scrolls to the top;
 * navigate steps by one through goTo. Pages come from the fragment's readerViewModel, which must
 * be set before any call.
 */
package app.bookreader;

import android.view.View;

import java.util.ArrayList;

/**
 * Pages through the text of the text reader: shows one page with its "i - N" labels.
 */
public class PageNavigator {
    public final TextReaderFragment fragment;
    /**
     * Zero-based; it starts at 0 and changes only through goTo.
     */
    public int page;

    public PageNavigator(TextReaderFragment fragment) {
        this.fragment = fragment;
    }

    /** true moves to the next page, false to the previous one; the ends stay where they are. */
    public void navigate(boolean forward) {
        goTo(forward ? page + 1 : page - 1);
    }

    public void goTo(int index) {
        ArrayList<String> pages = fragment.readerViewModel.pages.pages;
        // With no pages every index is rejected, so nothing changes until text is loaded.
        if (index < 0 || index >= pages.size()) {
            return;
        }
        page = index;
        // One-based for display: index 2 of 10 pages reads "3 - 10".
        String label = (index + 1) + " - " + pages.size();
        fragment.binding.titleFirst.setText(pages.get(index));
        fragment.binding.chipSixth.setText(label);
        fragment.binding.chipFifth.setText(label);
        // Each new page starts at its top, not at the previous page's scroll offset.
        fragment.binding.scrollContainer.scrollTo(0, 0);
    }

    /** A tap on the page shows or hides the reader's options (the text style row). */
    public void handleClick(View view) {
        // Treats null as hidden, so the first tap shows the options.
        fragment.textReaderSettings.optionsVisible.set(!Boolean.TRUE.equals(fragment.textReaderSettings.optionsVisible.get()));
    }
}
