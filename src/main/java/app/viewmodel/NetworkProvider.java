package app.viewmodel;

import app.data.BookRepository;
import app.data.LoaderFactory;

import javax.inject.Provider;

/**
 * Builds the text reader's Network from a new Loader and the pages provider.
 */
public final class NetworkProvider implements Provider<Network> {
    public final LoaderFactory loaderFactory;
    public final Provider<BookRepository> pagesProvider;

    public NetworkProvider(LoaderFactory loaderFactory, Provider<BookRepository> pagesProvider) {
        this.loaderFactory = loaderFactory;
        this.pagesProvider = pagesProvider;
    }

    @Override
    public Network get() {
        return new Network(loaderFactory.get(), pagesProvider.get());
    }
}
