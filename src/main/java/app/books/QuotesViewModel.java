/*
 * Both public loads run the same full read of the quotes node, filter it on the device by author,
 * and hand the list to a callback: loadCount posts only its size, loadQuotes posts the list
 * itself. The last author asked for is kept in authorId so loadPage can repeat loadQuotes for it.
 */
package app.books;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.valraro.makeyourbook.data.MyPager;
import com.valraro.makeyourbook.data.Quote;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Quotes by author, from node "quotes" (each child a quote with text, author, author_id,
 * author_img, source): count holds how many an author has, quotes the quotes themselves. A null
 * author id stands for every author.
 */
public class QuotesViewModel extends ViewModel {
    public final Loader loader;
    public final MutableLiveData<Long> count = new MutableLiveData<>();
    public final MutableLiveData<List<Quote>> quotes = new MutableLiveData<>();
    /**
     * Set by loadCount and loadQuotes before their read starts and read back by loadPage; it
     * starts null, which loads every author.
     */
    public String authorId;

    public QuotesViewModel(Loader loader) {
        this.loader = loader;
    }

    public void loadCount(String authorId) {
        this.authorId = authorId;
        // The count is the filtered list's size: of five quotes with two matching the author,
        // count gets 2.
        read(authorId, found -> count.setValue((long) found.size()));
    }

    public void loadQuotes(String authorId) {
        this.authorId = authorId;
        read(authorId, quotes::setValue);
    }

    /** The quotes are shown a page at a time by the list itself; this posts them for the last author. */
    public void loadPage(MyPager pager) {
        // The pager is ignored; each call repeats the full read for authorId.
        loadQuotes(authorId);
    }

    private interface Found {
        void on(List<Quote> found);
    }

    private static void read(String authorId, Found found) {
        FirebaseDatabase.getInstance().getReference("quotes").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                List<Quote> list = new ArrayList<>();
                for (DataSnapshot child : snapshot.getChildren()) {
                    // Children whose value is not a map, such as a bare string, are skipped.
                    if (child.getValue() instanceof Map) {
                        // The map is turned back into a JSON string because Quote is built from
                        // JSON text.
                        Quote quote = (Quote) new Quote(new JSONObject((Map) child.getValue()).toString()).init();
                        if (authorId == null || authorId.equals(quote.author_id)) {
                            list.add(quote);
                        }
                    }
                }
                found.on(list);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // A cancelled read delivers an empty list, so count becomes 0 and quotes empty
                // rather than staying unset.
                found.on(new ArrayList<>());
            }
        });
    }
}
