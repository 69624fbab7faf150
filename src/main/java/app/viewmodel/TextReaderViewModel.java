/*
 * Bundles a Loader and the pages repository with one Selection, so screens sharing this ViewModel
 * share one chosen search hit.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.books.Loader;
import app.data.BookRepository;

import com.valraro.makeyourbook.data.TextSearch;

/**
 * The text reader's shared state: the pages of the text being read, and the search hit chosen
 * in the in-book search.
 */
public class TextReaderViewModel extends ViewModel {
    public final Loader loader;
    public final BookRepository pages;
    public final Selection selection = new Selection();

    public TextReaderViewModel(Loader loader, BookRepository pages) {
        this.loader = loader;
        this.pages = pages;
    }

    /**
     * select() uses setValue, so it must be called on the main thread; every observer of selected
     * then receives the hit, null included.
     */
    public static class Selection {
        public final MutableLiveData<TextSearch> selected = new MutableLiveData<>();

        public void select(TextSearch hit) {
            selected.setValue(hit);
        }
    }
}
