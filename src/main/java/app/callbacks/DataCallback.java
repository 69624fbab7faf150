/*
 * Routes observed data and UI events to one of many screens. Each constructor stores its screen in
 * target with a numeric kind tag, and onChanged switches on kind to cast target back and apply the
 * result. onScrollChange always treats target as an AboutAuthorFragment and onItemClick as a
 * BookActivity, whatever the kind. The book and author list cases share one step: append the new
 * items, store the last item's id in the pager's last_key, refresh the adapter and set loading
 * state 3. The article and quote list cases instead turn a total count into a page count and ask
 * their view model to load a page.
 */
package app.callbacks;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jama.carouselview.CarouselLinearLayoutManager;
import com.jama.carouselview.CarouselView;
import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.activities.BookActivity;
import com.valraro.makeyourbook.data.Author;
import com.valraro.makeyourbook.data.Book;
import com.valraro.makeyourbook.data.Collection;
import com.valraro.makeyourbook.data.Home;
import com.valraro.makeyourbook.data.MyPager;

import app.adapters.AuthorsAdapter;
import app.adapters.CollectionsAdapter;
import app.base.HomeFragment;
import app.base.ResultsHolder;
import app.author.AboutAuthorFragment;
import app.author.AuthorsFragment;
import app.bookreader.BookReaderFragment;
import saved.SavedEntry;
import app.design.handlers.PagedQuotesFragment;
import app.design.handlers.QuoteListFragment;
import app.fragments.ArticlesFragment;
import app.fragments.EbooksFragment;
import app.fragments.FavoriteBooksFragment;
import app.fragments.PdfBooksFragment;
import app.fragments.SearchFragment;
import app.fragments.TextBooksFragment;
import app.ui.fragments.AboutBookFragment;
import app.utils.ItemCallback;
import app.utils.Paginator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DataCallback implements ItemCallback, Observer, NestedScrollView.OnScrollChangeListener {

    public final Object target;
    /**
     * Chooses the branch in onChanged; 15 has no case of its own and runs the default paged-quotes
     * branch.
     */
    public final int kind;

    public DataCallback(PagedQuotesFragment fragment) {
        this.kind = 15;
        target = fragment;
    }

    public DataCallback(QuoteListFragment fragment) {
        this.kind = 14;
        target = fragment;
    }

    public DataCallback(TextBooksFragment fragment) {
        this.kind = 13;
        target = fragment;
    }

    public DataCallback(SearchFragment fragment) {
        this.kind = 12;
        target = fragment;
    }

    public DataCallback(PdfBooksFragment fragment) {
        this.kind = 11;
        target = fragment;
    }

    public DataCallback(EbooksFragment fragment) {
        this.kind = 10;
        target = fragment;
    }

    public DataCallback(FavoriteBooksFragment fragment) {
        this.kind = 9;
        target = fragment;
    }

    public DataCallback(ArticlesFragment fragment) {
        this.kind = 8;
        target = fragment;
    }

    public DataCallback(BookActivity fragment) {
        this.kind = 2;
        target = fragment;
    }

    public DataCallback(HomeFragment fragment) {
        this.kind = 3;
        target = fragment;
    }

    public DataCallback(BookReaderFragment fragment) {
        this.kind = 4;
        target = fragment;
    }

    public DataCallback(AboutAuthorFragment fragment) {
        this.kind = 5;
        target = fragment;
    }

    public DataCallback(AuthorsFragment fragment) {
        this.kind = 6;
        target = fragment;
    }

    public DataCallback(AboutBookFragment fragment) {
        this.kind = 7;
        target = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Marks the author screen as near the top while the vertical offset is under 100: scrollY
        // 99 gives true, 100 gives false.
        AboutAuthorFragment fragment = (AboutAuthorFragment) target;
        fragment.setNearTop(scrollY < 100);
    }

    @Override
    public void onItemClick(String status) {
        // The status string is ignored; every click opens a fresh AboutBookFragment with no
        // arguments.
        BookActivity term = (BookActivity) target;
        term.replaceFragment(new AboutBookFragment(), null, false);
    }

    @Override
    public void onChanged(Object result) {
        switch (kind) {
            // Any kind without its own case is handled as the paged quotes screen.
            default: {
                PagedQuotesFragment term = (PagedQuotesFragment) target;
                List quotes = (List) result;
                // Runs only when both a list and an adapter exist. It clears the held quotes,
                // publishes the new count, and hands a Paginator the list view and count. Its
                // loader is observed with the fragment's view lifecycle, so LiveData stops
                // delivering once the view is destroyed.
                if (quotes != null && term.adapter != null) {
                    term.quotes.clear();
                    term.viewModel.count.set(quotes.size());
                    term.setLoadingState(3);
                    int max = quotes.size();
                    Paginator paginator = new Paginator(term.binding.quotesList, max, 30);
                    paginator.loader.observe(term.getViewLifecycleOwner(), new app.callbacks.ResultCallback(term));
                }
            } break;

            case 14: {
                QuoteListFragment term = (QuoteListFragment) target;
                Long max = (Long) result;
                if (max != null) {
                    // Rounds up so a partial last page counts: 95 items at page size 10 gives
                    // ceil(9.5) = 10 pages. Multiplying by 1.0 forces floating-point division;
                    // integer division would give 9.
                    term.pager.last_page = (int) Math.ceil((max * 1.0) / term.pager.page_size);
                    term.pagerViewModel.loadPage(term.pager);
                }
            } break;

            case 13: {
                TextBooksFragment term = (TextBooksFragment) target;
                List<Book> books = (List<Book>) result;
                // Empty results are skipped: getFromEnd with -1 on an empty list would ask for
                // index -1 and throw.
                if (books != null && books.size() > 0) {
                    // getFromEnd(books, -1) reads index size - 1, the last book, so last_key ends
                    // up holding the id of the newest item loaded.
                    Book last = (Book) ListUtils.getFromEnd(books, -1);
                    term.pager.last_key = last.id;
                    term.books.addAll(books);
                    term.adapter.notifyDataSetChanged();
                    term.setLoadingState(3);
                }
            } break;

            case 12: {
                SearchFragment term = (SearchFragment) target;
                MyPager pager = (MyPager) result;
                // The result is a window over the search results the view model already holds. The
                // books from current_page up to, but not including, last_page are copied and
                // appended. For example current_page 20 and last_page 40 append results 20 to 39.
                // The guard skips a window that starts at or past the end of the results.
                if (pager != null && pager.current_page < term.searchViewModel.results.getValue().size()) {
                    int old = pager.current_page;
                    int last = pager.last_page;
                    List<Book> temp = new ArrayList<>();
                    for (int i = old; i < last; i++)
                        temp.add((Book) term.searchViewModel.results.getValue().get(i));
                    term.books.addAll(temp);
                    term.adapter.notifyDataSetChanged();
                }
            } break;

            case 11: {
                PdfBooksFragment term = (PdfBooksFragment) target;
                List<Book> books = (List<Book>) result;
                // Same paging step as the text books case, applied to the PDF list.
                if (books != null && books.size() > 0) {
                    Book last = (Book) ListUtils.getFromEnd(books, -1);
                    term.pager.last_key = last.id;
                    term.books.addAll(books);
                    term.adapter.notifyDataSetChanged();
                    term.setLoadingState(3);
                }
            } break;

            case 10: {
                EbooksFragment term = (EbooksFragment) target;
                List<Book> books = (List<Book>) result;
                // Same paging step as the text books case, applied to the ebook list.
                if (books != null && books.size() > 0) {
                    Book last = (Book) ListUtils.getFromEnd(books, -1);
                    term.pager.last_key = last.id;
                    term.books.addAll(books);
                    term.adapter.notifyDataSetChanged();
                    term.setLoadingState(3);
                }
            } break;

            case 9: {
                FavoriteBooksFragment term = (FavoriteBooksFragment) target;
                List<SavedEntry> books = (List<SavedEntry>) result;
                // Rebuilds the whole list on each change: every saved entry becomes an initialised
                // Book, and the list is then reversed from the stored order. The adapter may not
                // exist yet, so it is notified only when present. The empty-state text shows only
                // when the result has no entries.
                if (books != null) {
                    term.books.clear();
                    for (SavedEntry item : books) {
                        Book book = new Book(item.data);
                        term.books.add((Book) book.init());
                    }
                    Collections.reverse(term.books);
                    if (term.adapter != null) {
                        term.adapter.notifyDataSetChanged();
                    }
                    term.setLoadingState(3);
                    term.binding.emptyText.setVisibility(books.size() > 0 ? View.GONE : View.VISIBLE);
                }
            } break;

            case 8: {
                ArticlesFragment term = (ArticlesFragment) target;
                Long max = (Long) result;
                if (max != null) {
                    // Same rounding-up page count as the quote list case, then the articles view
                    // model loads the pager's page.
                    term.pager.last_page = (int) Math.ceil((max * 1.0) / term.pager.page_size);
                    term.articlesViewModel.loadPage(term.pager);
                }
            } break;

            case 7: {
                AboutBookFragment term = (AboutBookFragment) target;
                boolean isFav = (boolean) result;
                // A true result shows the checked favorite icon; false shows the plain one.
                term.binding.fourthImage.setImageResource(isFav ? R.drawable.fav_checked : R.drawable.fav);
            } break;

            case 3: {
                HomeFragment term = (HomeFragment) target;
                Home home = (Home) result;
                // Fills three sections from one Home result: a carousel of the most-read books, a
                // vertical list of collections and a horizontal row of authors. Each RecyclerView
                // gets a new GridLayoutManager with a span of 1, which lays items out like a
                // linear list in the given direction.
                if (home != null) {
                    List<Book> books = home.mostRead;
                    CarouselView carouselView = term.binding.carouselView;
                    carouselView.setSize(books.size());
                    carouselView.setResource(R.layout.item_carousel);
                    carouselView.hideIndicator(true);
                    carouselView.setAutoPlay(true);
                    carouselView.setCarouselViewListener(new ResultsHolder(term, books));
                    // Builds the carousel: layout manager, adapter, snapping, scroll listener and auto-play.
                    carouselView.show();
                    List<Collection> collections = home.collections;
                    GridLayoutManager manager = new GridLayoutManager(term.getContext(), 1, RecyclerView.VERTICAL, false);
                    RecyclerView.Adapter adapter = new CollectionsAdapter(collections);
                    RecyclerView list = term.binding.firstRecyclerView;
                    list.setHasFixedSize(true);
                    list.setLayoutManager(manager);
                    list.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    List<Author> authors = home.authors;
                    manager = new GridLayoutManager(term.getContext(), 1, RecyclerView.HORIZONTAL, false);
                    adapter = new AuthorsAdapter(authors);
                    list = term.binding.secondRecyclerView;
                    list.setHasFixedSize(true);
                    list.setLayoutManager(manager);
                    list.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    term.setLoadingState(3);
                }
            } break;

            case 4: {
                BookReaderFragment term = (BookReaderFragment) target;
                String text = (String) result;
                // Once the new text is shown, the saved scroll is restored by a ScrollRunnable 200
                // ms later, or the view jumps to the top. Clearing restoreScroll means only the
                // first load restores; later page changes start at the top.
                if (text != null) {
                    term.contentView.text = text;
                    term.contentView.update();
                    if (term.restoreScroll) {
                        term.binding.scrollContainer.postDelayed(new ScrollRunnable(term), 200L);
                        term.restoreScroll = false;
                    } else {
                        term.binding.scrollContainer.scrollTo(0, 0);
                    }
                    // Finds the current page's position by equals; if no page matches, index stays
                    // -1 and the label reads 0. For example the third of 12 pages shows "3 - 12"
                    // and sets the seek bar to 2.
                    int index = -1;
                    for (int i = 0; i < term.book.pages.length; i++) {
                        if (term.book.pages[i].equals(term.currentPage)) {
                            index = i;
                            break;
                        }
                    }
                    term.binding.thirdModeChip.setText((index + 1) + " - " + term.book.pages.length);
                    term.binding.themeSepiaChip.setText((index + 1) + " - " + term.book.pages.length);
                    term.binding.fontSizeSeekBar.setProgress(index);
                }
            } break;

            case 6: {
                AuthorsFragment term = (AuthorsFragment) target;
                List<Author> authors = (List<Author>) result;
                // Same paging step as the book lists, keyed on the last author's id.
                if (authors != null && authors.size() > 0) {
                    Author last = (Author) ListUtils.getFromEnd(authors, -1);
                    term.pager.last_key = last.id;
                    term.authors.addAll(authors);
                    term.adapter.notifyDataSetChanged();
                    term.setLoadingState(3);
                }
            } break;

        }
    }


}
