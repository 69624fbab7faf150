package app.callbacks;

import androidx.lifecycle.Observer;

import com.valraro.makeyourbook.data.Article;
import com.valraro.makeyourbook.data.Author;
import com.valraro.makeyourbook.data.Book;

import java.util.List;

import app.author.AboutAuthorFragment;
import app.author.AuthorsFragment;
import app.fragments.ArticlesFragment;
import app.fragments.EbooksFragment;
import app.fragments.PdfBooksFragment;
import app.fragments.SearchFragment;
import app.fragments.TextBooksFragment;

/**
 * The observer that goes with DataCallback: it takes what DataCallback does not, per screen. The
 * constructor overload sets `kind`, and the handler casts `target` to the type of that kind.
 * For the paged lists it takes the total count, sets last_page and loads the current page; for the
 * articles it takes a page; for search the matching books; for the author page the author.
 */
public final class ResultCallback implements Observer {

    public final Object target;
    public final int kind;

    public ResultCallback(SearchFragment fragment) {
        this.kind = 12;
        target = fragment;
    }

    public ResultCallback(TextBooksFragment fragment) {
        this.kind = 13;
        target = fragment;
    }

    public ResultCallback(PdfBooksFragment fragment) {
        this.kind = 11;
        target = fragment;
    }

    public ResultCallback(EbooksFragment fragment) {
        this.kind = 10;
        target = fragment;
    }

    public ResultCallback(ArticlesFragment fragment) {
        this.kind = 8;
        target = fragment;
    }

    public ResultCallback(AboutAuthorFragment fragment) {
        this.kind = 5;
        target = fragment;
    }

    public ResultCallback(AuthorsFragment fragment) {
        this.kind = 6;
        target = fragment;
    }

    /** Pages of page_size items, a partial last page counting as a page: 45 by 30 gives 2. */
    public static int lastPage(Long count, int pageSize) {
        return (int) Math.ceil((count * 1.0) / pageSize);
    }

    @Override
    public void onChanged(Object result) {
        switch (kind) {
            case 13: {
                TextBooksFragment term = (TextBooksFragment) target;
                if (result != null) {
                    term.pager.last_page = lastPage((Long) result, term.pager.page_size);
                    term.loadPage();
                }
            } break;

            case 11: {
                PdfBooksFragment term = (PdfBooksFragment) target;
                if (result != null) {
                    term.pager.last_page = lastPage((Long) result, term.pager.page_size);
                    term.loadPage();
                }
            } break;

            case 10: {
                EbooksFragment term = (EbooksFragment) target;
                if (result != null) {
                    term.pager.last_page = lastPage((Long) result, term.pager.page_size);
                    term.loadPage();
                }
            } break;

            case 6: {
                AuthorsFragment term = (AuthorsFragment) target;
                if (result != null) {
                    term.pager.last_page = lastPage((Long) result, term.pager.page_size);
                    term.loadPage();
                }
            } break;

            case 8: {
                ArticlesFragment term = (ArticlesFragment) target;
                List<Article> articles = (List<Article>) result;
                // Like the book pages: the last article's key is where the next page starts.
                if (articles != null && articles.size() > 0) {
                    term.pager.last_key = articles.get(articles.size() - 1).id;
                    term.articles.addAll(articles);
                    term.adapter.notifyDataSetChanged();
                    term.setLoadingState(3);
                }
            } break;

            case 12: {
                SearchFragment term = (SearchFragment) target;
                List<Book> books = (List<Book>) result;
                if (books != null) {
                    // Each query's results replace those of the query before.
                    term.books.clear();
                    term.books.addAll(books);
                    term.adapter.notifyDataSetChanged();
                    term.viewModel.resultCount.set(books.size());
                    term.setLoadingState(3);
                }
            } break;

            case 5: {
                AboutAuthorFragment term = (AboutAuthorFragment) target;
                Author author = (Author) result;
                if (author != null) {
                    term.binding.setAuthor(author);
                    term.setLoadingState(false);
                    term.setLoadingState(3);
                    // An author given as JSON comes without its books: load them by its id once.
                    if (term.authorId == null) {
                        term.authorId = author.id;
                        term.authorViewModel.loadAuthor(author.id);
                    }
                    term.sortBooks(13);
                }
            } break;
        }
    }
}
