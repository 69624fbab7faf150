/*
 * Supplies BookViewModel objects through the javax.inject Provider interface: every get() builds a
 * new instance, and Holder.INSTANCE is one shared provider for callers to use.
 */
package app.books;

import app.viewmodel.BookViewModel;

import javax.inject.Provider;

/**
 * Makes the shared UI model; the component keeps one per component.
 */
public final class BookViewModelProvider implements Provider<BookViewModel> {

    @Override
    public BookViewModel get() {
        return new BookViewModel();
    }

    public static final class Holder {
        public static final BookViewModelProvider INSTANCE = new BookViewModelProvider();
    }
}
