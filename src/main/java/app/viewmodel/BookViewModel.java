package app.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.data.Article;
import com.valraro.makeyourbook.data.Book;

import app.handlers.HomeActivity;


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
        ((HomeActivity) view.getContext()).replaceFragment(fragment, bundle, true);
    }

    private static Bundle with(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** The image over the footer opens the quotes. */
    public void onImageClick(View view) {
    }

    /** The label and "more" above the authors row open all authors. */
    public void onLabelClick(View view) {
    }

    public void onMoreClick(View view) {
    }

    /** Home menu rows: quotes, notification settings, authors, articles. */
    public void onRow1Click(View view) {
    }

    public void onRow2Click(View view) {
    }

    public void onRow3Click(View view) {
    }

    public void onRow4Click(View view) {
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
    }

    public void openAuthor(View view, String authorId) {
    }

    /** A book opens its details in BookActivity. */
    public void openBook(View view, Book book) {
    }

    /** The book title and author name show in full. */
    public void onTextClick(View view, String text) {
        App.showToast(text);
    }

    /** Read: an e-book opens in the e-book reader, any other book in the text reader. */
    public void onActionClick(View view, Book book) {
    }

    /** The book's saved quotes. */
    public void onBookmarkClick(View view, Book book) {
    }

    /** The author icon and name open the author's page. */
    public void onMetaClick(View view, Book book) {
    }

    /** The cover and title open the book for reading. */
    public void onTitleClick(View view, Book book) {
    }

    /** Library chips: 1 e-books, 4 articles, 5 authors (2 and 3 are opened by the chip bar). */
    public void onFirstChipClick(View view) {
    }

    public void onFourthLibraryChipClick(View view) {
    }

    public void onFifthChipClick(View view) {
    }

    /** Home chips (the first is home): the library, the authors, the articles. */
    public void onSecondChipClick(View view) {
    }

    public void onThirdChipClick(View view) {
    }

    public void onFourthChipClick(View view) {
    }

    /** The book-type icon: an e-book icon for type 10, a text icon otherwise. */
    public static void setTypeIcon(ImageView view, long type) {
        view.setImageResource(type == 10 ? R.drawable.ebook : R.drawable.text);
    }
}
