/*
 * One provider class stands in for nine. id, fixed at construction, picks the constructor get()
 * calls, and the delegate supplies that constructor's single argument. Every get() asks the
 * delegate afresh and returns a new object.
 */
package app.viewmodel;

import android.content.Context;

import app.books.BookMapper;
import app.books.FavoritesRepository;
import app.books.QuotesViewModel;
import app.books.Loader;
import app.books.Options;
import app.books.OptionsViewModel;
import app.data.BookRepository;
import app.viewmodels.SearchViewModel;
import app.viewmodels.BookDetailsViewModel;

import javax.inject.Provider;

/**
 * The id picks what get() builds from the delegate's value: 0 HomeViewModel, 1 PagesViewModel,
 * 2 QuotesViewModel, 3 FavoritesViewModel, 4 OptionsViewModel, 5 BookRepository, 6 Options,
 * 7 SearchViewModel, 8 BookDetailsViewModel.
 */
@SuppressWarnings({"rawtypes"})
public final class ModelSwitchProvider implements Provider {
    public final Provider delegate;
    public final int id;

    public ModelSwitchProvider(Provider delegate, int id) {
        this.delegate = delegate;
        this.id = id;
    }

    @Override
    public Object get() {
        // The delegate must yield the type its id expects, or the cast throws ClassCastException;
        // e.g. id 0 needs a BookMapper. id 7 never calls the delegate, so its delegate may supply
        // anything.
        switch (id) {
            case 0:
                return new HomeViewModel((BookMapper) delegate.get());
            case 1:
                return new PagesViewModel((BookRepository) delegate.get());
            case 2:
                return new QuotesViewModel((Loader) delegate.get());
            case 3:
                return new FavoritesViewModel((FavoritesRepository) delegate.get());
            case 4:
                return new OptionsViewModel((Options) delegate.get());
            case 5:
                return new BookRepository((Context) delegate.get());
            case 6:
                return new Options((Context) delegate.get());
            case 7:
                return new SearchViewModel();
            case 8:
                return new BookDetailsViewModel((Context) delegate.get());
            default:
                // An id outside 0..8 fails only here, when get() is called, not at construction.
                throw new AssertionError(id);
        }
    }
}
