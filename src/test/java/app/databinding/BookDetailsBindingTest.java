/*
 * Binds fragment_about_book with a book of type 12 and then type 10. It checks that a PDF shows
 * the download action and hides the read action, that other types do the reverse, and that the
 * nested title section shows the name and author.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.data.Book;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** fragment_about_book: a PDF (type 12) offers download, other books offer reading; the title section shows the book. */
@RunWith(RobolectricTestRunner.class)
public class BookDetailsBindingTest {

    private static Book book(long type) {
        Book book = new Book();
        book.name = "Night Roads";
        book.author = "Ann Lee";
        book.type = type;
        return book;
    }

    @Test
    public void typeChoosesDownloadOrReadAndTheTitleSectionShowsTheBook() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // DataBindingUtil.inflate returns the generated implementation class for this layout.
        FragmentAboutBookBindingImpl binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_about_book, null, false);
        binding.setBook(book(12));
        binding.executePendingBindings();
        // The impl declares its own actionButton that hides the superclass field. Java resolves
        // fields by static type, so the cast reads the superclass button while
        // binding.actionButton reads the impl's, and they are two views with opposite visibility.
        assertEquals(View.VISIBLE, ((FragmentAboutBookBinding) binding).actionButton.getVisibility());
        assertEquals(View.GONE, binding.actionButton.getVisibility());
        assertEquals("Night Roads", binding.titleSection.titleView.getText().toString());
        assertEquals("Ann Lee", binding.titleSection.authorView.getText().toString());

        // Type 10 swaps the two: download hidden, read shown.
        binding.setBook(book(10));
        binding.executePendingBindings();
        assertEquals(View.GONE, ((FragmentAboutBookBinding) binding).actionButton.getVisibility());
        assertEquals(View.VISIBLE, binding.actionButton.getVisibility());
    }
}
