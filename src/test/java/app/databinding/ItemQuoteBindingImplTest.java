/*
 * Robolectric tests for the quote card binding. Each builds a Quote, binds it, and checks the text
 * views or what a tap does. Optional bindings change behaviour. The delete icon appears only once
 * a SavedQuotesViewModel is set, copying works only once item actions are set, and a card with no
 * quote ignores every tap. The clipboard checks rely on it starting empty in each test.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;

import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.data.Quote;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.books.Codec;
import app.viewmodel.BookViewModel;
import app.viewmodel.SavedQuotesViewModel;

/** item_quote: the quote card's texts, its hidden empty source, the delete icon and copying. */
@RunWith(RobolectricTestRunner.class)
public class ItemQuoteBindingImplTest {

    /**
     * Inflates item_quote under AppTheme, binds the quote and flushes, so the text views already
     * hold its fields.
     */
    private static ItemQuoteBindingImpl bind(Quote quote) {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View root = LayoutInflater.from(context).inflate(R.layout.item_quote, null, false);
        ItemQuoteBindingImpl binding = new ItemQuoteBindingImpl(null, root);
        binding.setQuote(quote);
        binding.executePendingBindings();
        return binding;
    }

    /**
     * Every quote has the same text and an author with a comma. Only the source varies, so the
     * empty and non-empty cases can be compared.
     */
    private static Quote quote(String source) {
        Quote quote = new Quote();
        quote.text = "Words stay.";
        quote.author = "Writer, Some";
        quote.source = source;
        return quote;
    }

    @Test
    public void cardDropsCommasFromTheAuthorAndHidesAnEmptySource() {
        // The author "Writer, Some" is shown as "Writer Some": the comma is dropped and the space
        // is kept. An empty source hides its view, while "A Book" leaves it visible.
        ItemQuoteBindingImpl binding = bind(quote(""));
        assertEquals("Words stay.", binding.quoteText.getText().toString());
        assertEquals("Writer Some", binding.authorText.getText().toString());
        assertEquals(View.GONE, binding.sourceText.getVisibility());
        assertEquals(View.VISIBLE, bind(quote("A Book")).sourceText.getVisibility());
    }

    @Test
    public void deleteIconShowsOnlyWithTheSavedQuotesModel() {
        ItemQuoteBindingImpl binding = bind(quote("A Book"));
        // backgroundImage, the delete icon, is GONE until a SavedQuotesViewModel is bound. That
        // model is built on a Codec over the application context.
        assertEquals(View.GONE, binding.backgroundImage.getVisibility());
        binding.setViewModel(new SavedQuotesViewModel(new Codec(RuntimeEnvironment.getApplication())));
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.backgroundImage.getVisibility());
    }

    @Test
    public void copyPutsTheQuoteTextOnTheClipboardOnlyWithItemActions() {
        ItemQuoteBindingImpl binding = bind(quote("A Book"));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // With no item actions bound, the copy click does nothing, so the clipboard has no primary
        // clip.
        binding.copyButton.performClick();
        assertEquals(false, clipboard.hasPrimaryClip());
        // Once a BookViewModel is bound as item actions, the same click puts the quote text on the
        // clipboard.
        binding.setItemActions(new BookViewModel());
        binding.copyButton.performClick();
        assertEquals("Words stay.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
    @Test
    public void withNoQuoteBoundYetTheCardsTapsDoNothing() {
        // A null quote with both models bound: the copy, text and delete taps must all leave the
        // clipboard untouched.
        ItemQuoteBindingImpl binding = bind(null);
        binding.setItemActions(new BookViewModel());
        binding.setViewModel(new SavedQuotesViewModel(new Codec(RuntimeEnvironment.getApplication())));
        binding.executePendingBindings();
        binding.copyButton.performClick();
        binding.quoteText.performClick();
        binding.backgroundImage.performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(false, clipboard.hasPrimaryClip());
    }
}
