/*
 * Forwards to its Loader, whose content and books LiveData it exposes as count and books. category
 * must be set before reload() or loadPage(), since both pass it straight to the loader.
 */
package app.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.books.Loader;

import com.valraro.makeyourbook.data.Book;
import com.valraro.makeyourbook.data.MyPager;

import java.util.List;

/**
 * One book category ("e-books", "text-books" or "pdf-books"): its count, and its pages in books.
 */
public class BookCategoryViewModel extends ViewModel {
    public final Loader loader;
    public String category;
    public final LiveData<Object> count;
    public final LiveData<List<Book>> books;

    public BookCategoryViewModel(Loader loader) {
        this.loader = loader;
        this.count = loader.content;
        this.books = loader.books;
    }

    /** Asks for the category's count again; the pages follow once it arrives. */
    public void reload() {
        // The last count and page are withdrawn, so a view that comes back does not show or page
        // on them.
        loader.content.setValue(null);
        loader.books.setValue(null);
        // The nulls are published before the request, so observers see the cleared state first,
        // then the fresh count.
        loader.loadCount(category);
    }

    public void loadPage(MyPager pager) {
        loader.loadPage(category, pager);
    }
}
