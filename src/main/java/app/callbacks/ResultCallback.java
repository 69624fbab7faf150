package app.callbacks;

import android.app.DownloadManager;
import android.content.IntentFilter;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.valraro.makeyourbook.data.Article;
import com.valraro.makeyourbook.data.Author;
import com.valraro.makeyourbook.data.Book;
import com.valraro.makeyourbook.data.Quote;

import java.util.List;

import app.author.AboutAuthorFragment;
import app.author.AuthorsFragment;
import app.base.BaseFragment;
import app.design.handlers.PagedQuotesFragment;
import app.fragments.ArticlesFragment;
import app.fragments.EbooksFragment;
import app.fragments.PdfBooksFragment;
import app.fragments.SearchFragment;
import app.fragments.TextBooksFragment;
import app.ui.fragments.AboutBookFragment;
import app.ui.fragments.UserQuotesFragment;

/**
 * The observer that goes with DataCallback: it takes what DataCallback does not, per screen. The
 * constructor overload sets `kind`, and the handler casts `target` to the type of that kind (the
 * four paged lists to their common BaseFragment).
 * For the paged lists it takes the total count, sets last_page and loads the current page; for the
 * articles it takes a page; for search the matching books; for the author page the author.
 */
public final class ResultCallback implements Observer {

    public final Object target;
    public final int kind;
    /** Whether the download receiver of the book page is registered by this callback. */
    public boolean receiverRegistered;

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

    public ResultCallback(AboutBookFragment fragment) {
        this.kind = 7;
        target = fragment;
    }

    public ResultCallback(UserQuotesFragment fragment) {
        this.kind = 16;
        target = fragment;
    }

    public ResultCallback(PagedQuotesFragment fragment) {
        this.kind = 15;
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
            // The four paged lists: each overrides loadPage to request the pager's current page.
            case 13:
            case 11:
            case 10:
            case 6: {
                BaseFragment term = (BaseFragment) target;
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

            case 7: {
                AboutBookFragment term = (AboutBookFragment) target;
                Book book = (Book) result;
                if (book != null) {
                    term.binding.setBook(book);
                    // A PDF (type 12) is downloaded; its completion is reported to the receiver.
                    if (book.type == 12 && !receiverRegistered) {
                        ContextCompat.registerReceiver(term.requireActivity(), term.downloadReceiver,
                                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED);
                        receiverRegistered = true;
                    }
                }
            } break;

            case 15: {
                PagedQuotesFragment term = (PagedQuotesFragment) target;
                Integer shown = (Integer) result;
                List<Quote> quotes = term.pagerViewModel.quotes.getValue();
                // The paginator says how many quotes to show: the first n of the list.
                if (shown != null && quotes != null) {
                    term.quotes.clear();
                    term.quotes.addAll(quotes.subList(0, Math.min(shown, quotes.size())));
                    term.adapter.notifyDataSetChanged();
                }
            } break;

            case 16: {
                UserQuotesFragment term = (UserQuotesFragment) target;
                List<Quote> quotes = (List<Quote>) result;
                if (quotes != null) {
                    term.quotes.clear();
                    term.quotes.addAll(quotes);
                    term.adapter.notifyDataSetChanged();
                    term.binding.noSavedQuotesView.setVisibility(quotes.isEmpty() ? View.VISIBLE : View.GONE);
                }
            } break;
        }
    }
}
