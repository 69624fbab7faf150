/*
 * Exercises MainActivity and the activities it starts, under Robolectric. Most tests begin with
 * Screens.startAfresh, which the first test shows leaves App.ready true and HomeFragment shown.
 * They then click views or call view model handlers and check three things: Screens.shown for the
 * fragment in the container, the shadow activity for the next started intent, and ShadowToast for
 * the latest message. Other tests build BookActivity, QuoteActivity or UserQuotesActivity directly
 * from an intent carrying a JSON extra.
 */
package com.valraro.makeyourbook.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.Tasks;
import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.data.Book;
import com.valraro.makeyourbook.data.Quote;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.base.AboutFragment;
import app.base.HomeFragment;
import app.base.Screens;
import app.databinding.MenuBinding;
import app.fragments.FavoriteBooksFragment;
import app.databinding.AppBarBindingImpl;
import app.databinding.QuoteActionsBaseBinding;
import app.design.handlers.QuoteListFragment;
import app.author.AboutAuthorFragment;
import app.author.AuthorsFragment;
import app.fragments.ArticlesFragment;
import app.fragments.EbooksFragment;
import app.fragments.SearchFragment;
import app.handlers.ActionClickListener;
import app.handlers.AuthCompleteListener;
import app.ui.fragments.AboutBookFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startSignsInAndShowsTheHomeScreen() {
        MainActivity activity = Screens.startAfresh();
        assertTrue(App.ready);
        assertTrue(Screens.shown(activity) instanceof HomeFragment);
    }

    @Test
    public void failedSignInLeavesTheAppNotReadyAndShowsTheRetryState() {
        MainActivity activity = Screens.startAfresh();
        // Completing the sign-in listener with a failed task runs the failure path. App.ready
        // becomes false, the view model status becomes 2 and the no-internet toast appears.
        new AuthCompleteListener(activity).onComplete(Tasks.forException(new Exception("offline")));
        assertFalse(App.ready);
        assertEquals(2, (int) activity.viewModel.status.get());
        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        // nothing is shown while not signed in
        activity.replaceFragment(new AboutFragment(), null, true);
        assertTrue(Screens.shown(activity) instanceof HomeFragment);
        // the retry tap signs in again while not signed in
        new ActionClickListener(activity).onClick(activity.view);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(App.ready);
        assertEquals(3, (int) activity.viewModel.status.get());
    }

    @Test
    public void menuRowsOpenAboutAndFavourites() {
        MainActivity activity = Screens.startAfresh();
        MenuBinding menu = (MenuBinding) activity.binding.presenterBinding;
        // The menu is opened through the view model flag. Clicking mboundView5 must both show
        // AboutFragment and clear that flag.
        activity.viewModel.showMenu.set(true);
        menu.mboundView5.performClick();
        assertTrue(Screens.shown(activity) instanceof AboutFragment);
        assertFalse(activity.viewModel.showMenu.get());
        menu.mboundView6.performClick();
        assertTrue(Screens.shown(activity) instanceof FavoriteBooksFragment);
    }

    @Test
    public void backPopsThenFinishesOnAnEmptyBackStack() {
        MainActivity activity = Screens.startAfresh();
        activity.replaceFragment(new AboutFragment(), null, true);
        assertTrue(Screens.shown(activity) instanceof AboutFragment);
        // The first back(null) pops the single entry added above. The second has nothing left to
        // pop and finishes the activity.
        activity.back(null);
        assertTrue(Screens.shown(activity) instanceof HomeFragment);
        assertFalse(activity.isFinishing());
        activity.back(null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aBookOpensItsDetailsActivity() {
        MainActivity activity = Screens.startAfresh();
        Book book = new Book();
        book.id = "b1";
        book.name = "Tales";
        book.type = 10;
        // openBook starts BookActivity with the book serialised into the book extra. The test
        // rebuilds a Book from that string and calls init before reading the name.
        activity.viewModel.openBook(activity.binding.image, book);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Tales", ((Book) new Book(next.getStringExtra("book")).init()).name);
    }

    @Test
    public void detailsActivityShowsTheGivenBook() {
        Book book = new Book();
        book.id = "e1";
        book.name = "The Quiet Harbour";
        book.type = 10;
        // The book is passed as its toString form. The looper is idled after setup so the details
        // fragment is attached and the activity's view model holds the parsed book.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookActivity.class).putExtra("book", book.toString());
        BookActivity activity = Robolectric.buildActivity(BookActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AboutBookFragment);
        assertEquals("The Quiet Harbour", activity.detailsViewModel.book.getValue().name);
    }

    @Test
    public void appBarTogglesTheMenuAndOpensSearch() {
        MainActivity activity = Screens.startAfresh();
        AppBarBindingImpl appBar = (AppBarBindingImpl) activity.binding.appBarBinding;
        // The menu button sets showMenu. The search button then opens SearchFragment and clears
        // the flag again.
        appBar.menuButton.performClick();
        assertTrue(activity.viewModel.showMenu.get());
        appBar.searchButton.performClick();
        assertTrue(Screens.shown(activity) instanceof SearchFragment);
        assertFalse(activity.viewModel.showMenu.get());
    }

    @Test
    public void quotesRowOpensTheQuotesActivity() {
        MainActivity activity = Screens.startAfresh();
        ((MenuBinding) activity.binding.presenterBinding).mboundView1.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuoteActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is fed into a real QuoteActivity build to check that it opens on
        // QuoteListFragment.
        QuoteActivity quotes = Robolectric.buildActivity(QuoteActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(quotes.getSupportFragmentManager().findFragmentById(R.id.container) instanceof QuoteListFragment);
    }

    @Test
    public void savingAnEditedQuoteConfirmsAndCloses() {
        Quote quote = new Quote();
        quote.text = "old";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserQuotesActivity.class).putExtra("quote", quote.toString());
        UserQuotesActivity activity = Robolectric.buildActivity(UserQuotesActivity.class, intent).setup().get();
        activity.binding.inputText.setText("new words");
        // The right button saves the typed text. The activity toasts the saved message and
        // finishes.
        activity.binding.buttonRight.performClick();
        assertEquals(activity.getString(R.string.quote_save_done), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void authorsOpenedAgainShowTheirAuthorsOnce() throws Exception {
        // Two authors are in the stub tree. The test opens the authors screen, then another
        // screen, then the authors screen again, and it must still list exactly two with status 3.
        Screens.database("{\"authors\":{\"a1\":{\"name\":\"Lena\"},\"a2\":{\"name\":\"Omar\"}}}");
        MainActivity activity = Screens.startAfresh();
        activity.viewModel.onRow3Click(activity.binding.image);
        Screens.shown(activity);
        activity.viewModel.onRow4Click(activity.binding.image);
        Screens.shown(activity);
        activity.viewModel.onRow3Click(activity.binding.image);
        AuthorsFragment authors = (AuthorsFragment) Screens.shown(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, authors.authors.size());
        assertEquals(3, (int) activity.viewModel.status.get());
        System.clearProperty("stubs.database");
    }

    @Test
    public void storagePermissionIsAskedForAndOnlyAGrantIsConfirmed() {
        MainActivity activity = Screens.startAfresh();
        // Without a grant the check returns false and requests WRITE_EXTERNAL_STORAGE.
        assertFalse(activity.checkStoragePermission());
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The toast history is reset so the check after it shows that a denied result (-1) leaves
        // no toast. A granted result (0) toasts that saving is available.
        ShadowToast.reset();
        activity.onRequestPermissionsResult(1, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{-1});
        assertNull(ShadowToast.getLatestToast());
        activity.onRequestPermissionsResult(1, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{0});
        assertEquals(activity.getString(R.string.save_available), ShadowToast.getTextOfLatestToast());
        // Once both storage permissions are granted to the application, the check returns true.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        assertTrue(activity.checkStoragePermission());
    }

    @Test
    public void aSubscribedTopicIsRemembered() {
        MainActivity activity = Screens.startAfresh();
        // After the main looper is idled, the subscription is recorded as notify-books set to true
        // in the activity's prefs.
        activity.subscribeToTopic("books");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.prefs.getBoolean("notify-books", false));
    }

    @Test
    public void footerOpensFavouritesHomeAndAboutAndShares() {
        MainActivity activity = Screens.startAfresh();
        QuoteActionsBaseBinding footer = activity.binding.quoteActionsBinding;
        AppBarBindingImpl appBar = (AppBarBindingImpl) activity.binding.appBarBinding;
        // On Home the footer is visible. The copy button opens favourites, hides the footer and
        // shows the app bar title with the favourites label.
        assertEquals(android.view.View.VISIBLE, footer.getRoot().getVisibility());
        footer.copyLayout.performClick();
        assertTrue(Screens.shown(activity) instanceof FavoriteBooksFragment);
        assertEquals(android.view.View.GONE, footer.getRoot().getVisibility());
        assertEquals(android.view.View.VISIBLE, appBar.title.getVisibility());
        assertEquals(activity.getString(R.string.books_fav), appBar.title.getText().toString());
        Screens.tap(appBar.backIcon);
        assertTrue(Screens.shown(activity) instanceof HomeFragment);
        // Back on Home the footer and the quote button above it show again, with the search label.
        assertEquals(android.view.View.VISIBLE, footer.getRoot().getVisibility());
        assertEquals(android.view.View.VISIBLE, activity.binding.image.getVisibility());
        assertEquals(android.view.View.VISIBLE, appBar.appBarBarrier.getVisibility());
        assertEquals(android.view.View.GONE, appBar.title.getVisibility());
        // The save button leaves Home shown, the more button opens AboutFragment, and the share
        // button starts a chooser wrapping an ACTION_SEND intent.
        footer.saveLayout.performClick();
        assertTrue(Screens.shown(activity) instanceof HomeFragment);
        footer.moreLayout.performClick();
        assertTrue(Screens.shown(activity) instanceof AboutFragment);
        footer.shareLayout.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void chipsAndAuthorLinksOpenTheirScreens() {
        MainActivity activity = Screens.startAfresh();
        android.view.View view = activity.binding.image;
        // The first chip opens EbooksFragment and sets section to 1. The fourth library chip opens
        // ArticlesFragment with section 5, and the fifth chip opens AuthorsFragment.
        activity.viewModel.onFirstChipClick(view);
        assertTrue(Screens.shown(activity) instanceof EbooksFragment);
        assertEquals(1, (int) activity.viewModel.section.get());
        activity.viewModel.onFourthLibraryChipClick(view);
        assertTrue(Screens.shown(activity) instanceof ArticlesFragment);
        assertEquals(5, (int) activity.viewModel.section.get());
        activity.viewModel.onFifthChipClick(view);
        assertTrue(Screens.shown(activity) instanceof AuthorsFragment);
        // openAuthor shows AboutAuthorFragment and passes the id in its arguments under author_id.
        activity.viewModel.openAuthor(view, "a1");
        Fragment author = Screens.shown(activity);
        assertTrue(author instanceof AboutAuthorFragment);
        assertEquals("a1", author.getArguments().getString("author_id"));
    }
}
