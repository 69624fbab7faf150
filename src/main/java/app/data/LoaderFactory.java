/*
 * A Provider that builds a new Loader on every get(), each with its own LiveData fields;
 * Holder.INSTANCE is the shared factory.
 */
package app.data;

import app.books.Loader;

import com.valraro.makeyourbook.App;

import javax.inject.Provider;

/**
 * Makes a new Loader on each get().
 */
public final class LoaderFactory implements Provider<Loader> {

    @Override
    public Loader get() {
        return new Loader();
    }

    public static final class Holder {
        public static final LoaderFactory INSTANCE = new LoaderFactory();
    }
}
