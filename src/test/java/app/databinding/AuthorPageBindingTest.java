/*
 * Binds fragment_about_author with a BookViewModel presenter and an Author. It checks that copying
 * puts the name and author link on the clipboard and shows the copied toast. With no author, copy
 * and share do nothing. It also checks that the section value colours the matching chip primary
 * and the other white.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.data.Author;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.viewmodel.BookViewModel;

/** fragment_about_author: copying the author link, and the chip of the selected tab. */
@RunWith(RobolectricTestRunner.class)
public class AuthorPageBindingTest {

    /**
     * One themed context serves inflation, the clipboard service and the colour lookups.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /**
     * The presenter and author are set before one executePendingBindings, so views reflect both at
     * once.
     */
    private FragmentAboutAuthorBindingImpl bind(BookViewModel presenter, Author author) {
        View root = LayoutInflater.from(context).inflate(R.layout.fragment_about_author, null, false);
        FragmentAboutAuthorBindingImpl binding = new FragmentAboutAuthorBindingImpl(null, root);
        binding.setPresenter(presenter);
        binding.setAuthor(author);
        binding.executePendingBindings();
        return binding;
    }

    @Test
    public void copyPutsNameAndLinkOnTheClipboardAndSaysSo() {
        // The first constructor value is the id that ends the copied link, and the second is the
        // name shown.
        FragmentAboutAuthorBindingImpl binding = bind(new BookViewModel(), new Author("42", "Ann Lee", null));
        assertEquals("Ann Lee", binding.authorName.getText().toString());
        binding.mboundView3.performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip text is the name, a newline, then a link ending in the author id 42.
        assertEquals("Ann Lee\nhttps://reader.example/author/42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The toast text is the author_link_copied string resource.
        assertEquals(context.getString(R.string.author_link_copied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void beforeTheAuthorIsLoadedCopyAndShareDoNothing() {
        // With a null author, the copy and share clicks must leave the clipboard empty and record
        // no started activity on the application.
        FragmentAboutAuthorBindingImpl binding = bind(new BookViewModel(), null);
        binding.mboundView3.performClick();
        binding.mboundView4.performClick();
        assertEquals(false, ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void selectedSectionColoursItsChipOnly() {
        BookViewModel presenter = new BookViewModel();
        FragmentAboutAuthorBindingImpl binding = bind(presenter, new Author("42", "Ann Lee", null));
        int primary = ContextCompat.getColor(context, R.color.colorPrimary);
        int white = ContextCompat.getColor(context, R.color.white);
        // Section 13 selects booksChip and section 10 selects aboutChip; each step also checks
        // that the other chip is white.
        presenter.section.set(13);
        binding.executePendingBindings();
        assertEquals(primary, binding.booksChip.getChipBackgroundColor().getDefaultColor());
        assertEquals(white, binding.aboutChip.getChipBackgroundColor().getDefaultColor());

        presenter.section.set(10);
        binding.executePendingBindings();
        assertEquals(primary, binding.aboutChip.getChipBackgroundColor().getDefaultColor());
        assertEquals(white, binding.booksChip.getChipBackgroundColor().getDefaultColor());
    }
}
