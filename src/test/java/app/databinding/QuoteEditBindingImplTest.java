/*
 * Robolectric test of the quote edit screen binding. Binding a Quote fills the input and the two
 * labels, and it leads to the author's avatar file being written under App.dataDir, keyed by
 * author_id.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;

import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.data.Quote;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/** activity_user_quotes: the quote to edit, its author, source and the author's avatar. */
@RunWith(RobolectricTestRunner.class)
public class QuoteEditBindingImplTest {

    @Test
    public void showsTheQuoteAndFetchesTheAvatarFromTextAuthors() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View root = LayoutInflater.from(context).inflate(R.layout.activity_user_quotes, null, false);
        QuoteEditBindingImpl binding = new QuoteEditBindingImpl(null, root);
        Quote quote = new Quote();
        quote.text = "Words stay.";
        quote.author = "Some Writer";
        // author_id "a2" names the file the check expects under "text-authors".
        quote.author_id = "a2";
        quote.source = "A Book";
        binding.setQuote(quote);
        binding.executePendingBindings();
        // Idling the main looper runs work posted by the binding, and the file check depends on
        // that work having finished.
        ShadowLooper.idleMainLooper();

        // The text goes to inputText, the author to titleView and the source to counterView.
        assertEquals("Words stay.", binding.inputText.getText().toString());
        assertEquals("Some Writer", binding.titleView.getText().toString());
        assertEquals("A Book", binding.counterView.getText().toString());
        assertTrue(new File(App.dataDir, "text-authors/a2").exists());
    }
}
