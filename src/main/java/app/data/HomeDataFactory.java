/*
 * A Provider that builds a new BookMapper from App.appContext on every get(); Holder.INSTANCE is
 * the single shared factory.
 */
package app.data;

import app.books.BookMapper;

import com.valraro.makeyourbook.App;

import javax.inject.Provider;

/**
 * Makes a new BookMapper on each get().
 */
public final class HomeDataFactory implements Provider<BookMapper> {

    @Override
    public BookMapper get() {
        return new BookMapper(App.appContext);
    }

    public static final class Holder {
        public static final HomeDataFactory INSTANCE = new HomeDataFactory();
    }
}
