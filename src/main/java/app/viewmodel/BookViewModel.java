package app.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.activities.BookActivity;
import com.valraro.makeyourbook.activities.QuoteActivity;
import com.valraro.makeyourbook.data.Article;
import com.valraro.makeyourbook.data.Book;

import app.author.AboutAuthorFragment;
import app.author.AuthorsFragment;
import app.base.NotificationsFragment;
import app.bookreader.BookReaderFragment;
import app.bookreader.TextReaderFragment;
import app.fragments.ArticlesFragment;
import app.fragments.EbooksFragment;
import app.handlers.BaseActivity;
import app.handlers.MainClickListener;
import app.ui.fragments.AboutBookFragment;
import app.ui.fragments.UserQuotesFragment;

/**
 * The activity-wide UI state shared by the main shell, its fragments and the bindings, and the
 * click targets the bindings call.
 */
public class BookViewModel {
    /** 1 loading, 2 offline or failed (the retry view shows the message), 3 ready. */
    public final ObservableField<Integer> status = new ObservableField<>(1);
    public final ObservableField<Boolean> showMenu = new ObservableField<>(false);
    public final ObservableField<Boolean> showTopBar = new ObservableField<>(true);
    public final ObservableField<Boolean> showBottomBar = new ObservableField<>(true);
    public final ObservableField<Boolean> isHomeScreen = new ObservableField<>(true);
    public final ObservableField<Boolean> showSearch = new ObservableField<>(true);
    /** Library chips: 1 e-books, 2 text, 3 pdf, 4 authors, 5 articles; author page 10-13. */
    public final ObservableField<Integer> section = new ObservableField<>(0);
    /** Home top chips 2/3/4 are highlighted at 1/4/6; 0 highlights none. */
    public final ObservableField<Integer> modeValue = new ObservableField<>(0);
    public final ObservableField<Boolean> thirdElement = new ObservableField<>(false);
    public final ObservableField<Boolean> listsHidden = new ObservableField<>(false);
    public final ObservableField<Boolean> showAuthor = new ObservableField<>(true);
    /** Search-result count shown as text; -1 hides the status row. */
    public final ObservableField<Integer> resultCount = new ObservableField<>(-1);
    public final ObservableField<Boolean> progressShown = new ObservableField<>(false);
    public final ObservableField<Boolean> refreshShown = new ObservableField<>(false);
    public final ObservableField<Boolean> refreshing = new ObservableField<>(false);
    public final ObservableField<Integer> count = new ObservableField<>(0);

    public BookViewModel() {
    }

    /** Shows a fragment in the container of the activity the view is in, on the back stack. */
    private static void open(View view, Fragment fragment, Bundle bundle) {
        ((BaseActivity) view.getContext()).replaceFragment(fragment, bundle, true);
    }

    private static Bundle with(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** The image over the footer opens the quotes. */
    public void onImageClick(View view) {
        view.getContext().startActivity(new Intent(view.getContext(), QuoteActivity.class));
    }

    /** The label and "more" above the authors row open all authors. */
    public void onLabelClick(View view) {
        open(view, new AuthorsFragment(), null);
    }

    public void onMoreClick(View view) {
        open(view, new AuthorsFragment(), null);
    }

    /** Home menu rows: quotes, notification settings, authors, articles. */
    public void onRow1Click(View view) {
        view.getContext().startActivity(new Intent(view.getContext(), QuoteActivity.class));
    }

    public void onRow2Click(View view) {
        open(view, new NotificationsFragment(), null);
    }

    public void onRow3Click(View view) {
        open(view, new AuthorsFragment(), null);
    }

    public void onRow4Click(View view) {
        open(view, new ArticlesFragment(), null);
    }

    /** Shares the app's store link. */
    public void share(View view) {
        Context context = view.getContext();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name) + " http://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.app_name)));
    }

    /** An article opens in the text reader, as a text book with the article's id and title. */
    public void onArticleClick(View view, Article article) {
        Book book = new Book();
        book.id = article.id;
        book.name = article.title;
        book.author = article.author;
        book.author_id = article.author_id;
        book.img = article.img;
        book.author_img = article.author_img;
        book.type = 11;
        open(view, new TextReaderFragment(), with("book", book.toString()));
    }

    public void openAuthor(View view, String authorId) {
        open(view, new AboutAuthorFragment(), with("author_id", authorId));
    }

    /** A book opens its details in BookActivity. */
    public void openBook(View view, Book book) {
        Intent intent = new Intent(view.getContext(), BookActivity.class);
        intent.putExtra("book", book.toString());
        view.getContext().startActivity(intent);
    }

    /** The book title and author name show in full. */
    public void onTextClick(View view, String text) {
        App.showToast(text);
    }

    /** Read: an e-book opens in the e-book reader, any other book in the text reader. */
    public void onActionClick(View view, Book book) {
        open(view, book.type == 10 ? new BookReaderFragment() : new TextReaderFragment(), with("book", book.toString()));
    }

    /** The book's saved quotes. */
    public void onBookmarkClick(View view, Book book) {
        open(view, new UserQuotesFragment(), with("book", book.toString()));
    }

    /** The author icon and name open the author's page. */
    public void onMetaClick(View view, Book book) {
        openAuthor(view, book.author_id);
    }

    /** The cover and title open the book for reading; a PDF, which no reader shows, downloads as the page's own button does. */
    public void onTitleClick(View view, Book book) {
        if (book.type == 12) {
            new MainClickListener((AboutBookFragment) FragmentManager.findFragment(view)).onClick(view);
        } else {
            onActionClick(view, book);
        }
    }

    /** Library chips: 1 e-books, 4 articles, 5 authors (2 and 3 are opened by the chip bar). */
    public void onFirstChipClick(View view) {
        section.set(1);
        open(view, new EbooksFragment(), null);
    }

    public void onFourthLibraryChipClick(View view) {
        section.set(5);
        open(view, new ArticlesFragment(), null);
    }

    public void onFifthChipClick(View view) {
        section.set(4);
        open(view, new AuthorsFragment(), null);
    }

    /** Home chips (the first is home): the library, the authors, the articles. */
    public void onSecondChipClick(View view) {
        open(view, new EbooksFragment(), null);
    }

    public void onThirdChipClick(View view) {
        open(view, new AuthorsFragment(), null);
    }

    public void onFourthChipClick(View view) {
        open(view, new ArticlesFragment(), null);
    }

    /** The book-type icon: an e-book icon for type 10, a text icon otherwise. */
    public static void setTypeIcon(ImageView view, long type) {
        view.setImageResource(type == 10 ? R.drawable.ebook : R.drawable.text);
    }
}
