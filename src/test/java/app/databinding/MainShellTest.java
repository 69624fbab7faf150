/*
 * Robolectric tests of MainActivity's shell binding, with the activity started through
 * Screens.startAfresh. The tests set the activity's model fields, flush the shell or home binding,
 * and check which sections show. They also check where the image and the home chips navigate,
 * reading the current fragment back through Screens.shown.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.activities.MainActivity;
import com.valraro.makeyourbook.activities.QuoteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.author.AuthorsFragment;
import app.base.HomeFragment;
import app.base.Screens;

/** activity_main: home chips, the shell's visibility rules, the image (the footer's rows: MainActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    @Test
    public void shellShowsMenuOrContentByTheModel() {
        MainActivity activity = Screens.startAfresh();
        // The cast to the generated impl gives access to the included bindings and the container
        // views.
        HomeScreenBindingImpl shell = (HomeScreenBindingImpl) activity.binding;
        // With status 3 and showMenu true, the presenter shows while the menu container, the image
        // and the quote actions are hidden.
        activity.viewModel.status.set(3);
        activity.viewModel.showMenu.set(true);
        shell.executePendingBindings();
        assertEquals(View.VISIBLE, shell.presenterBinding.getRoot().getVisibility());
        assertEquals(View.GONE, shell.menuContainer.getVisibility());
        assertEquals(View.GONE, shell.image.getVisibility());
        assertEquals(View.GONE, shell.quoteActionsBinding.getRoot().getVisibility());

        // With showMenu false and status 1, the presenter hides, the menu container and the image
        // show, and the content container is GONE.
        activity.viewModel.showMenu.set(false);
        activity.viewModel.status.set(1);
        shell.executePendingBindings();
        assertEquals(View.GONE, shell.presenterBinding.getRoot().getVisibility());
        assertEquals(View.VISIBLE, shell.menuContainer.getVisibility());
        assertEquals(View.GONE, shell.container.getVisibility());
        assertEquals(View.VISIBLE, shell.image.getVisibility());

        // showTopBar false hides the included app bar's root.
        activity.viewModel.showTopBar.set(false);
        shell.executePendingBindings();
        assertEquals(View.GONE, shell.appBarBinding.getRoot().getVisibility());
    }

    @Test
    public void imageOpensTheQuotes() {
        MainActivity activity = Screens.startAfresh();
        activity.binding.image.performClick();
        // getNextStartedActivity returns the intent Robolectric recorded without launching it, and
        // its component must name QuoteActivity.
        assertEquals(QuoteActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeChipsFollowTheModeAndOpenTheirScreens() {
        MainActivity activity = Screens.startAfresh();
        // The home fragment's binding is reached through Screens.shown, and its topMenu include is
        // cast to the chip bar binding.
        HomeBinding home = (HomeBinding) ((HomeFragment) Screens.shown(activity)).binding;
        FilterChipsBinding chips = (FilterChipsBinding) home.topMenu;
        // Mode 4 colours thirdChip with colorPrimary and leaves secondChip white. Both are
        // compared as resolved colour ints.
        activity.viewModel.modeValue.set(4);
        home.executePendingBindings();
        int primary = ContextCompat.getColor(activity, R.color.colorPrimary);
        int white = ContextCompat.getColor(activity, R.color.white);
        assertEquals(primary, chips.thirdChip.getChipBackgroundColor().getDefaultColor());
        assertEquals(white, chips.secondChip.getChipBackgroundColor().getDefaultColor());

        // listsHidden hides both recycler views.
        activity.viewModel.listsHidden.set(true);
        home.executePendingBindings();
        assertEquals(View.GONE, home.firstRecyclerView.getVisibility());
        assertEquals(View.GONE, home.secondRecyclerView.getVisibility());

        // thirdChip opens AuthorsFragment and firstChip returns to HomeFragment. moreView on the
        // fresh home binding opens AuthorsFragment again.
        chips.thirdChip.performClick();
        assertTrue(Screens.shown(activity) instanceof AuthorsFragment);
        chips.firstChip.performClick();
        assertTrue(Screens.shown(activity) instanceof HomeFragment);
        ((HomeBinding) ((HomeFragment) Screens.shown(activity)).binding).moreView.performClick();
        assertTrue(Screens.shown(activity) instanceof AuthorsFragment);
    }
}
