/*
 * Turns stored quote records into Quote objects, and owns a SavedQuotesRepository built from the
 * same context when the Codec is created; decode keeps no state between calls.
 */
package app.books;

import android.content.Context;

import com.valraro.makeyourbook.data.Quote;

import java.util.ArrayList;
import java.util.List;

import records.RecordEntry;

/**
 * Saved quotes: the repository they are stored in, and their decoding from the stored JSON.
 */
public class Codec {
    public final SavedQuotesRepository repository;

    public Codec(Context context) {
        this.repository = new SavedQuotesRepository(context);
    }

    /** Newest first; entries whose JSON does not parse are left out. */
    public List<Quote> decode(List<RecordEntry> entries) {
        List<Quote> quotes = new ArrayList<>();
        // A null list gives an empty result rather than an error.
        if (entries != null) {
            for (RecordEntry entry : entries) {
                Quote quote = (Quote) new Quote(entry.data).init();
                if (quote != null) {
                    // Inserting at index 0 reverses the stored order: entries A, B, C come out as
                    // C, B, A.
                    quotes.add(0, quote);
                }
            }
        }
        return quotes;
    }
}
