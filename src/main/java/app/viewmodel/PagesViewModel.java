/*
 * Wraps the BookRepository it is given, so the repository is held for as long as this ViewModel is
 * retained.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.data.BookRepository;

/**
 * A view model over the pages of the text being read, served by the component's factory.
 */
public class PagesViewModel extends ViewModel {
    public final BookRepository pages;

    public PagesViewModel(BookRepository pages) {
        this.pages = pages;
    }
}
