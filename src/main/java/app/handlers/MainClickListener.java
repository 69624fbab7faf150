/*
 * Handles clicks for six screens, with kind, fixed by the constructor overload, choosing both how
 * target is cast and what happens: opening search, closing the user-quotes screen, reloading a
 * paged list, forwarding a notification checkbox, starting a book download, or opening an author's
 * paged quotes. The download case has the most checks: it tests storage permission and
 * connectivity, refuses a second download of the same book, and turns any exception into a failure
 * toast.
 */
package app.handlers;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;

import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.activities.MainActivity;
import com.valraro.makeyourbook.activities.QuoteActivity;
import com.valraro.makeyourbook.activities.UserQuotesActivity;
import com.valraro.makeyourbook.data.Book;

import java.util.Objects;

import app.base.BaseFragment;
import app.base.NotificationsFragment;
import app.ui.fragments.AboutBookFragment;
import app.fragments.SearchFragment;
import app.design.handlers.PagedQuotesFragment;
import app.design.handlers.QuoteListFragment;
import app.utils.FilterOptions;
import app.viewmodel.BookViewModel;

import app.utils.NetworkUtils;

public final class MainClickListener implements View.OnClickListener {
    // Selects which target type and action this listener handles.
    public final int kind;
    /**
     * Each constructor sets this together with kind, and onClick casts it back by that kind.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                BaseActivity homeActivity = (MainActivity) this.target;
                Objects.requireNonNull(homeActivity);
                homeActivity.replaceFragment(new SearchFragment(), null, true);
                return;
            case 1:
                Activity activity = (UserQuotesActivity) this.target;
                activity.finish();
                return;
            case 2:
                BaseFragment baseFragment = (BaseFragment) this.target;
                // Loads the fragment's current page again; the pager state is left as it is.
                baseFragment.loadPage();
                return;
            case 3:
                NotificationsFragment notificationsFragment = (NotificationsFragment) this.target;
                Objects.requireNonNull(notificationsFragment);
                // The clicked view is cast to CheckBox, so this listener must only be attached to
                // checkboxes.
                notificationsFragment.onCheckBoxClicked((CheckBox) view);
                return;
            case 4:
                AboutBookFragment aboutBookFragment = (AboutBookFragment) this.target;
                Objects.requireNonNull(aboutBookFragment);
                try {
                    // Without storage permission, the click ends silently, with no toast.
                    if (((BaseActivity) aboutBookFragment.getActivity()).checkStoragePermission()) {
                        String string;
                        // When the device is offline, only the no-internet message is
                        // shown.
                        if (NetworkUtils.isConnected(aboutBookFragment.requireContext())) {
                            Book book = aboutBookFragment.detailsViewModel.book.getValue();
                            // downloadIds maps each enqueued download id to its book id. A book
                            // already queued is found by value, so it is not enqueued twice.
                            if (aboutBookFragment.downloadIds.containsValue(book.id)) {
                                string = aboutBookFragment.getContext().getString(R.string.download_running);
                            } else {
                                String str = FilterOptions.DOWNLOAD_URL + book.id;
                                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(str));
                                request.setDescription(book.name + " : " + book.author);
                                request.setTitle(book.name);
                                request.allowScanningByMediaScanner();
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                // The file lands in the public Downloads folder, named after the
                                // book: name Emma with format epub gives Emma.epub.
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, book.name + "." + book.format);
                                request.addRequestHeader("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10.8; rv:21.0) Gecko/20100101 Firefox/21.0");
                                // The id returned by enqueue is stored in downloadIds, which the
                                // duplicate check above reads.
                                Long downloadId = ((DownloadManager) aboutBookFragment.requireContext().getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
                                aboutBookFragment.downloadIds.put(downloadId, book.id);
                                string = aboutBookFragment.getContext().getString(R.string.download_start);
                            }
                        } else {
                            string = aboutBookFragment.getContext().getString(R.string.no_internet);
                        }
                        // Every branch past the permission check ends in exactly one toast:
                        // already running, started, or offline.
                        App.showToast(string);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    App.showToast(aboutBookFragment.getString(R.string.download_failed));
                    return;
                }
            default:
                // This branch is reached only for kind 5, which the QuoteListFragment constructor
                // sets.
                QuoteListFragment quoteListFragment = (QuoteListFragment) this.target;
                BookViewModel bookViewModel = quoteListFragment.viewModel;
                Context context = quoteListFragment.getContext();
                String authorId = quoteListFragment.authorId;
                Objects.requireNonNull(bookViewModel);
                Bundle bundle = new Bundle();
                // The author id goes to the new fragment under author_id; a null id is stored as
                // null.
                bundle.putString("author_id", authorId);
                ((QuoteActivity) context).replaceFragment(new PagedQuotesFragment(), bundle, true);
                return;
        }
    }

    public MainClickListener(QuoteListFragment target) {
        kind = 5;
        this.target = target;
    }

    public MainClickListener(MainActivity target) {
        kind = 0;
        this.target = target;
    }

    public MainClickListener(UserQuotesActivity target) {
        kind = 1;
        this.target = target;
    }

    public MainClickListener(BaseFragment target) {
        kind = 2;
        this.target = target;
    }

    public MainClickListener(NotificationsFragment target) {
        kind = 3;
        this.target = target;
    }

    public MainClickListener(AboutBookFragment target) {
        kind = 4;
        this.target = target;
    }
}
