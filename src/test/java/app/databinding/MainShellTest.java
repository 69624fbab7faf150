package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.activities.MainActivity;
import com.valraro.makeyourbook.activities.QuoteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.author.AuthorsFragment;
import app.base.AboutFragment;
import app.base.HomeFragment;
import app.fragments.FavoriteBooksFragment;

/** activity_main: footer navigation and share, home chips, the shell's visibility rules, the image. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    private static MainActivity start() {
        App.ready = false;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Fragment shown(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void footerOpensFavouritesHomeAboutAndShares() {
        MainActivity activity = start();
        QuoteActionsBaseBinding footer = activity.binding.quoteActionsBinding;
        assertEquals(View.VISIBLE, footer.getRoot().getVisibility());
        footer.copyLayout.performClick();
        assertTrue(shown(activity) instanceof FavoriteBooksFragment);
        footer.moreLayout.performClick();
        assertTrue(shown(activity) instanceof AboutFragment);
        footer.saveLayout.performClick();
        assertTrue(shown(activity) instanceof HomeFragment);
        footer.shareLayout.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void shellShowsMenuOrContentByTheModel() {
        MainActivity activity = start();
        HomeScreenBindingImpl shell = (HomeScreenBindingImpl) activity.binding;
        activity.viewModel.status.set(3);
        activity.viewModel.showMenu.set(true);
        shell.executePendingBindings();
        assertEquals(View.VISIBLE, shell.presenterBinding.getRoot().getVisibility());
        assertEquals(View.GONE, shell.menuContainer.getVisibility());
        assertEquals(View.GONE, shell.image.getVisibility());
        assertEquals(View.GONE, shell.quoteActionsBinding.getRoot().getVisibility());

        activity.viewModel.showMenu.set(false);
        activity.viewModel.status.set(1);
        shell.executePendingBindings();
        assertEquals(View.GONE, shell.presenterBinding.getRoot().getVisibility());
        assertEquals(View.VISIBLE, shell.menuContainer.getVisibility());
        assertEquals(View.GONE, shell.container.getVisibility());
        assertEquals(View.VISIBLE, shell.image.getVisibility());

        activity.viewModel.showTopBar.set(false);
        shell.executePendingBindings();
        assertEquals(View.GONE, shell.appBarBinding.getRoot().getVisibility());
    }

    @Test
    public void imageOpensTheQuotes() {
        MainActivity activity = start();
        activity.binding.image.performClick();
        assertEquals(QuoteActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeChipsFollowTheModeAndOpenTheirScreens() {
        MainActivity activity = start();
        HomeBinding home = (HomeBinding) ((HomeFragment) shown(activity)).binding;
        FilterChipsBinding chips = (FilterChipsBinding) home.topMenu;
        activity.viewModel.modeValue.set(4);
        home.executePendingBindings();
        int primary = ContextCompat.getColor(activity, R.color.colorPrimary);
        int white = ContextCompat.getColor(activity, R.color.white);
        assertEquals(primary, chips.thirdChip.getChipBackgroundColor().getDefaultColor());
        assertEquals(white, chips.secondChip.getChipBackgroundColor().getDefaultColor());

        activity.viewModel.listsHidden.set(true);
        home.executePendingBindings();
        assertEquals(View.GONE, home.firstRecyclerView.getVisibility());
        assertEquals(View.GONE, home.secondRecyclerView.getVisibility());

        chips.thirdChip.performClick();
        assertTrue(shown(activity) instanceof AuthorsFragment);
        chips.firstChip.performClick();
        assertTrue(shown(activity) instanceof HomeFragment);
        ((HomeBinding) ((HomeFragment) shown(activity)).binding).moreView.performClick();
        assertTrue(shown(activity) instanceof AuthorsFragment);
    }
}
