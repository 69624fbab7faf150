package app.base;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Notifies the fragment when the list
 * is scrolled to its end
 */
public class ScrollListener extends RecyclerView.OnScrollListener {

    public final BaseFragment fragment;
    /** The item count at the last report: the end is reported once for each count. */
    public int reportedCount = -1;

    public ScrollListener(final BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        // A list too short to scroll either way is at its end, so it reports it as the bottom does.
        if (!recyclerView.canScrollVertically(-1) && recyclerView.canScrollVertically(1)) {
            // At the top of the list (as after a refresh, whose counts start again) the end may be
            // reported anew.
            reportedCount = -1;
        } else if (!recyclerView.canScrollVertically(1)) {
            // Scroll events at the bottom repeat; only the first for each item count reports, so a
            // page is not requested twice with the same key.
            if (recyclerView.getAdapter().getItemCount() != reportedCount) {
                reportedCount = recyclerView.getAdapter().getItemCount();
                fragment.onScrolledToEnd();
            }
        }
    }
}
