package app.data;

import app.books.BookListRepository;

import com.valraro.makeyourbook.App;

import javax.inject.Provider;

/**
 * Makes a new BookListRepository on each get().
 */
public final class BookListRepositoryFactory implements Provider<BookListRepository> {

    @Override
    public BookListRepository get() {
        return new BookListRepository(App.appContext);
    }

    public static final class Holder {
        public static final BookListRepositoryFactory INSTANCE = new BookListRepositoryFactory();
    }
}
