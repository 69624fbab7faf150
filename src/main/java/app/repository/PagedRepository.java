/*
 * Shared base of the article and author repositories. A listener calls withdraw when a read begins
 * and publish when it ends, and publish replaces items wholesale and sets count. loadPage then
 * slices items after the pager's last key. Values go out through setValue, so these methods must
 * run on the main thread.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import com.valraro.makeyourbook.data.MyPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A node as its listener read it last: all items in key order, their count, and the page that
 * loadPage picked.
 */
public abstract class PagedRepository<T> {
    public List<T> items = new ArrayList<>();
    public MutableLiveData<Long> count = new MutableLiveData<>();
    public MutableLiveData<List<T>> page = new MutableLiveData<>();

    /** The key of an item, as pager.last_key names it. */
    protected abstract String keyOf(T item);

    /**
     * A new read withdraws the count and page of the last one, so a screen that comes back does
     * not show or page on stale values before the new count arrives.
     */
    public void withdraw() {
        count.setValue(null);
        page.setValue(null);
    }

    /** Keeps the items read and publishes their count. */
    public void publish(List<T> read) {
        items = read;
        count.setValue((long) read.size());
    }

    /** Publishes the page_size items after pager.last_key (from the first when it is empty). */
    public void loadPage(MyPager pager) {
        int start = 0;
        for (int i = 0; i < items.size(); i++) {
            // The loop does not stop at a match, so with duplicate keys the last match wins; when
            // no key equals last_key, start stays 0 and the first page is returned.
            if (keyOf(items.get(i)).equals(pager.last_key)) {
                start = i + 1;
            }
        }
        // Example: with 5 items, last_key equal to the third item's key and page_size 30, start is
        // 3 and subList(3, 5) gives two items. Past the end both bounds clamp to the size and the
        // page is empty. The slice is copied into a new list.
        page.setValue(new ArrayList<>(items.subList(Math.min(start, items.size()), Math.min(start + pager.page_size, items.size()))));
    }
}
