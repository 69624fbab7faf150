/*
 * A Provider that builds a new FavoritesRepository from App.appContext on every get(), so each
 * caller gets its own isFavorite flag; Holder.INSTANCE is the shared factory.
 */
package app.data;

import app.books.FavoritesRepository;

import com.valraro.makeyourbook.App;

import javax.inject.Provider;

/**
 * Makes a new FavoritesRepository on each get().
 */
public final class FavoritesRepositoryFactory implements Provider<FavoritesRepository> {

    @Override
    public FavoritesRepository get() {
        return new FavoritesRepository(App.appContext);
    }

    public static final class Holder {
        public static final FavoritesRepositoryFactory INSTANCE = new FavoritesRepositoryFactory();
    }
}
