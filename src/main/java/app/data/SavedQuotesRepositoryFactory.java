/*
 * A Provider that builds a new SavedQuotesRepository from App.appContext on every get(), each
 * calling getAll for its own LiveData; Holder.INSTANCE is the shared factory.
 */
package app.data;

import app.books.SavedQuotesRepository;

import com.valraro.makeyourbook.App;

import javax.inject.Provider;

/**
 * Makes a new SavedQuotesRepository on each get().
 */
public final class SavedQuotesRepositoryFactory implements Provider<SavedQuotesRepository> {

    @Override
    public SavedQuotesRepository get() {
        return new SavedQuotesRepository(App.appContext);
    }

    public static final class Holder {
        public static final SavedQuotesRepositoryFactory INSTANCE = new SavedQuotesRepositoryFactory();
    }
}
