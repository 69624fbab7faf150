package app.data;

import app.books.BookViewModel;

import com.valraro.makeyourbook.App;

import javax.inject.Provider;

/**
 * Makes a new BookViewModel on each get().
 */
public final class LogDataFactory implements Provider<BookViewModel> {

    @Override
    public BookViewModel get() {
        return new BookViewModel(App.appContext);
    }

    public static final class Holder {
        public static final LogDataFactory INSTANCE = new LogDataFactory();
    }
}
