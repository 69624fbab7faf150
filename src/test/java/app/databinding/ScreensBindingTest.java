/*
 * Robolectric tests that start from MainActivity through Screens.startAfresh and move between
 * screens. The library chips swap the shown fragment and set the model's section number. The About
 * screen's share starts a chooser. An author card opens the author page only once an author is
 * bound. The current fragment is always read back through Screens.shown.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.valraro.makeyourbook.data.Author;

import app.author.AboutAuthorFragment;
import app.base.AboutFragment;
import app.base.Screens;
import app.fragments.EbooksFragment;
import app.fragments.PdfBooksFragment;
import app.fragments.TextBooksFragment;

/** From the app's start: the library chips switch the section, and the About screen shares the app. */
@RunWith(RobolectricTestRunner.class)
public class ScreensBindingTest {

    @Test
    public void libraryChipsSwitchTheSection() {
        MainActivity activity = Screens.startAfresh();
        // EbooksFragment is pushed with no arguments, and its chip bar is reached through its
        // LibraryBinding's topMenu.
        activity.replaceFragment(new EbooksFragment(), null, true);
        EbooksFragment ebooks = (EbooksFragment) Screens.shown(activity);
        ChipBarBinding chips = (ChipBarBinding) ((LibraryBinding) ebooks.binding).topMenu;
        // chipSecond shows TextBooksFragment and sets section to 2.
        chips.chipSecond.performClick();
        assertTrue(Screens.shown(activity) instanceof TextBooksFragment);
        assertEquals(2, (int) activity.viewModel.section.get());
        // The chips are fetched again from the new fragment's binding, since the old fragment's
        // views are no longer on screen. chipThird then gives PdfBooksFragment and section 3.
        chips = (ChipBarBinding) ((LibraryBinding) ((TextBooksFragment) Screens.shown(activity)).binding).topMenu;
        chips.chipThird.performClick();
        assertTrue(Screens.shown(activity) instanceof PdfBooksFragment);
        assertEquals(3, (int) activity.viewModel.section.get());
    }

    @Test
    public void aboutShowsTheVersionAndSharesTheStoreLink() {
        MainActivity activity = Screens.startAfresh();
        activity.replaceFragment(new AboutFragment(), null, true);
        AboutBinding about = (AboutBinding) ((AboutFragment) Screens.shown(activity)).binding;
        about.executePendingBindings();
        // titleText shows the bound item's versionName.
        assertEquals(about.mItem.versionName, about.titleText.getText().toString());
        // mboundView3 starts a chooser. The SEND intent inside it carries the store link built
        // from the package name.
        about.mboundView3.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void anAuthorCardOpensTheAuthorPage() {
        MainActivity activity = Screens.startAfresh();
        // The card is inflated on its own through DataBindingUtil, outside any list, and given the
        // activity's model as its presenter.
        AuthorItemBinding card = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_all_authors, null, false);
        card.setPresenter(activity.viewModel);
        // Before its author is bound, the card's tap opens nothing.
        card.executePendingBindings();
        Fragment before = Screens.shown(activity);
        card.avatar.performClick();
        assertSame(before, Screens.shown(activity));
        // Once an Author with id "a1" is bound, the name shows and the tap opens
        // AboutAuthorFragment.
        card.setAuthor(new Author("a1", "Ann Lee", null));
        card.executePendingBindings();
        assertEquals("Ann Lee", card.nameText.getText().toString());
        card.avatar.performClick();
        Fragment page = Screens.shown(activity);
        assertTrue(page instanceof AboutAuthorFragment);
        // The author travels as a string argument. Reading it back through Author's string
        // constructor and init() must give id "a1".
        assertEquals("a1", ((Author) new Author(page.getArguments().getString("author")).init()).id);
    }
}
