/*
 * Drives the book details screen under Robolectric. Each test opens BookActivity with a book as a
 * JSON extra and waits until AboutBookFragment is resumed with its book loaded. It then clicks and
 * checks the shadow DownloadManager's request count, the latest toast and the fragment's
 * downloadIds map. Storage permissions are granted before the screen opens. One step swaps the
 * shared static FilterOptions.DOWNLOAD_URL and restores it in a finally block.
 */
package app.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.activities.BookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.base.Screens;
import app.books.Wait;
import app.databinding.FragmentAboutBookBindingImpl;
import app.utils.FilterOptions;

@RunWith(RobolectricTestRunner.class)
public class BookDetailsTest {
    /**
     * Builds and sets up the activity from an intent carrying the book JSON, then waits in two
     * stages. First it waits until the app is ready and the container holds the details fragment.
     * Then it waits until that fragment is resumed and its view model holds the book, so callers
     * can click at once.
     */
    private static AboutBookFragment details(String book) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookActivity.class).putExtra("book", book);
        BookActivity activity = Robolectric.buildActivity(BookActivity.class, intent).setup().get();
        Wait.until(() -> App.ready && activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AboutBookFragment);
        AboutBookFragment details = (AboutBookFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        Wait.until(() -> details.isResumed() && details.detailsViewModel.book.getValue() != null);
        return details;
    }

    @Test
    public void aPdfIsDownloadedOnceAndItsCompletionIsToasted() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AboutBookFragment details = details("{\"id\":\"p1\",\"name\":\"Tales\",\"author\":\"Ann\",\"format\":\"pdf\",\"type\":12}");
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);

        // The first click queues exactly one request, toasts the start message and records the
        // request id against the book id p1.
        details.binding.actionButton.performClick();
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(app.getString(R.string.download_start), ShadowToast.getTextOfLatestToast());
        assertTrue(details.downloadIds.containsValue("p1"));
        // A second click while p1 is still pending queues nothing more and toasts that the
        // download is running.
        details.binding.actionButton.performClick();
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(app.getString(R.string.download_running), ShadowToast.getTextOfLatestToast());

        // The only key in downloadIds is the id of the queued request. Broadcasting completion for
        // that id must toast the done message and remove the entry.
        long id = details.downloadIds.keySet().iterator().next();
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // The receiver runs on the main looper, so the looper is idled before the toast and the
        // map are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.download_done), ShadowToast.getTextOfLatestToast());
        assertTrue(details.downloadIds.isEmpty());

        // A download address that the download service refuses (not HTTP) queues nothing and says so.
        String address = FilterOptions.DOWNLOAD_URL;
        // DOWNLOAD_URL is static and seen by every later test, so the finally block restores it
        // even if the click throws.
        FilterOptions.DOWNLOAD_URL = "ftp://localhost/books/";
        try {
            details.binding.actionButton.performClick();
        } finally {
            FilterOptions.DOWNLOAD_URL = address;
        }
        // The count is still the 1 left by the first download, so the refused request added
        // nothing.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(app.getString(R.string.download_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPdfsReadPairDownloadsItAsThePagesButtonDoes() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AboutBookFragment details = details("{\"id\":\"p3\",\"name\":\"Moss\",\"format\":\"pdf\",\"type\":12}");
        // Tapping the title text, not the action button, must also queue one request while the
        // details fragment stays in the container.
        Screens.tap(((FragmentAboutBookBindingImpl) details.binding).titleText);
        assertEquals(1, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
        assertSame(details, details.getActivity().getSupportFragmentManager().findFragmentById(R.id.container));
    }

    @Test
    public void offlineNoDownloadIsRequested() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AboutBookFragment details = details("{\"id\":\"p2\",\"name\":\"Tales\",\"format\":\"pdf\",\"type\":12}");
        // The active network is cleared after the screen has loaded, so only the click sees no
        // connection. No request is queued and no id is recorded.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        details.binding.actionButton.performClick();
        assertEquals(0, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
        assertTrue(details.downloadIds.isEmpty());
    }
}
