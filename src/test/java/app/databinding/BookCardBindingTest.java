/*
 * Binds item_book to a Book and a BookViewModel. The title always shows, the author name only when
 * the book has one, and showAuthor chooses between the author avatar and the type icon in
 * favoriteView.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;

import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.data.Book;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.viewmodel.BookViewModel;

/** item_book: the title, the author name only when there is one, and avatar or type icon by showAuthor. */
@RunWith(RobolectricTestRunner.class)
public class BookCardBindingTest {

    @Test
    public void showAuthorSwapsAvatarAndTypeIconAndNoAuthorHidesTheName() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View root = LayoutInflater.from(context).inflate(R.layout.item_book, null, false);
        BookCardBindingImpl binding = new BookCardBindingImpl(null, root);
        BookViewModel viewModel = new BookViewModel();
        Book book = new Book();
        book.name = "Night Roads";
        book.type = 10;
        binding.setViewModel(viewModel);
        binding.setBook(book);
        // With showAuthor true the avatar shows and favoriteView hides; the book has no author
        // yet, so the name view is gone.
        viewModel.showAuthor.set(true);
        binding.executePendingBindings();
        assertEquals("Night Roads", binding.titleText.getText().toString());
        assertEquals(View.GONE, binding.authorName.getVisibility());
        assertEquals(View.VISIBLE, binding.authorAvatar.getVisibility());
        assertEquals(View.GONE, binding.favoriteView.getVisibility());

        // The book is set again after its author field changes so the binding reads the new value.
        viewModel.showAuthor.set(false);
        book.author = "Ann Lee";
        binding.setBook(book);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.authorAvatar.getVisibility());
        assertEquals(View.VISIBLE, binding.favoriteView.getVisibility());
        assertEquals("Ann Lee", binding.authorName.getText().toString());
        assertEquals(View.VISIBLE, binding.authorName.getVisibility());
    }
}
