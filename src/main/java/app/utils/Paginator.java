/*
 * Attaches itself to a RecyclerView on construction and publishes in loader how many items to
 * show. Observers of loader grow the list when it rises. Because loader is set in the constructor
 * with setValue, the paginator must be made on the main thread.
 */
package app.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows a long list a page at a time: loader holds how many of the total items are to be shown,
 * first one page, then one page more each time the list is scrolled to its end, up to the total.
 */
public class Paginator extends RecyclerView.OnScrollListener {
    public final MutableLiveData<Integer> loader = new MutableLiveData<>();
    public final int total;
    public final int pageSize;

    public Paginator(RecyclerView recyclerView, int total, int pageSize) {
        this.total = total;
        this.pageSize = pageSize;
        // Example: total 75 and pageSize 30 start at 30, and total 0 starts at 0.
        loader.setValue(Math.min(pageSize, total));
        recyclerView.addOnScrollListener(this);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        Integer shown = loader.getValue();
        // Grows only on a downward scroll that has hit the bottom, where canScrollVertically(1) is
        // false: 30 becomes 60 and then 75, after which shown equals total and nothing changes.
        if (dy > 0 && shown != null && shown < total && !recyclerView.canScrollVertically(1)) {
            loader.setValue(Math.min(shown + pageSize, total));
        }
    }
}
