/*
 * Scrolls the reader fragment's scroll container to x 0 and the fragment's scrollY, reading both
 * only when run() executes, so the latest values are used.
 */
package app.callbacks;

import app.bookreader.BookReaderFragment;

/**
 * Brings the reader back to the scroll offset it had before its view was rebuilt.
 */
public final class ScrollRunnable implements Runnable {
    public final BookReaderFragment fragment;

    public ScrollRunnable(BookReaderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.binding.scrollContainer.scrollTo(0, fragment.scrollY);
    }
}
