/*
 * Drives two screens of MainActivity under Robolectric, each opened after Screens.database is
 * given an empty JSON object. The notification settings store a topic flag only once the
 * subscription call completes, and the About screen shows a version title and a link to the store.
 * Screens.until polls the condition, so each flag check waits for the asynchronous write instead
 * of reading the preference right after the click.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valraro.makeyourbook.activities.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.AboutBinding;

/** Notification settings store the topic flag when the (un)subscription completes; About shows the version. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndAboutTest {

    @Test
    public void checkingATopicStoresTrueThenUncheckingStoresFalse() throws Exception {
        Screens.database(new JSONObject());
        MainActivity activity = Screens.start();
        NotificationsFragment screen = Screens.open(activity, new NotificationsFragment(), null);
        assertFalse(screen.binding.secondCheckBox.isChecked());

        screen.binding.secondCheckBox.performClick();
        // The default false means the wait can end only after true has really been written under
        // notify-books.
        Screens.until(() -> screen.prefs.getBoolean("notify-books", false));

        screen.binding.secondCheckBox.performClick();
        // Here the default is true, so a missing key cannot end the wait; only a stored false
        // does.
        Screens.until(() -> !screen.prefs.getBoolean("notify-books", true));
        // Only notify-books is toggled, so the other topic key must still read false.
        assertFalse(screen.prefs.getBoolean("notify-authors", false));
    }

    @Test
    public void aboutShowsTheVersionAndRateOpensTheStore() throws Exception {
        Screens.database(new JSONObject());
        MainActivity activity = Screens.start();
        AboutFragment screen = Screens.open(activity, new AboutFragment(), null);
        assertEquals("3.0", screen.binding.titleText.getText().toString());

        ((AboutBinding) screen.binding).mboundView2.performClick();
        // getNextStartedActivity returns the intent Robolectric recorded from the click; it must
        // be ACTION_VIEW, with data ending in details?id= followed by this app's package name.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().endsWith("details?id=" + activity.getPackageName()));
    }
}
