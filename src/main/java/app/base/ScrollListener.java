package app.base;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Notifies the fragment when the list
 * is scrolled to its end
 */
public class ScrollListener extends RecyclerView.OnScrollListener {

    public final BaseFragment fragment;

    public ScrollListener(final BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        // The top check comes first, so a list too short to scroll either way never reports
        // reaching its end.
        if (!recyclerView.canScrollVertically(-1)) {
            // at the top of the list: nothing to do
        } else if (!recyclerView.canScrollVertically(1)) {
            // May fire on each scroll event at the bottom, so handlers should tolerate repeated
            // calls.
            fragment.onScrolledToEnd();
        }
    }
}
