package app.books;

import javax.inject.Provider;

/**
 * Makes the shared UI model; the component keeps one per component.
 */
public final class Clock implements Provider<app.viewmodel.BookViewModel> {

    @Override
    public app.viewmodel.BookViewModel get() {
        return new app.viewmodel.BookViewModel();
    }

    public static final class Holder {
        public static final Clock INSTANCE = new Clock();
    }
}
