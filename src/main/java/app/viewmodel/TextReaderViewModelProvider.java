/*
 * Each get() asks the factory for a fresh Loader and the pages provider for a repository, so two
 * calls never share a Loader; whether they share pages depends on pagesProvider.
 */
package app.viewmodel;

import app.data.BookRepository;
import app.data.LoaderFactory;

import javax.inject.Provider;

/**
 * Builds the text reader's TextReaderViewModel from a new Loader and the pages provider.
 */
public final class TextReaderViewModelProvider implements Provider<TextReaderViewModel> {
    public final LoaderFactory loaderFactory;
    public final Provider<BookRepository> pagesProvider;

    public TextReaderViewModelProvider(LoaderFactory loaderFactory, Provider<BookRepository> pagesProvider) {
        this.loaderFactory = loaderFactory;
        this.pagesProvider = pagesProvider;
    }

    @Override
    public TextReaderViewModel get() {
        return new TextReaderViewModel(loaderFactory.get(), pagesProvider.get());
    }
}
