/*
 * Forwards observed values to a TextReaderFragment, with the constructor's mode choosing how: mode
 * 0 hands a result list to setResults, and any other mode treats the value as one search hit and
 * turns the reader to its page.
 */
package app.bookreader;

import androidx.lifecycle.Observer;

import com.valraro.makeyourbook.data.TextSearch;

import java.util.ArrayList;
import java.util.Objects;

public final class SearchObserver implements Observer
{
    public final int mode;
    public final TextReaderFragment owner;

    public SearchObserver(TextReaderFragment textReaderFragment, int i)
    {
        this.mode = i;
        this.owner = textReaderFragment;
    }

    @Override
    public final void onChanged(Object obj)
    {
        switch (this.mode) {
            case 0:
                TextReaderFragment.setResults(this.owner, (ArrayList<TextSearch>) obj);
                return;
            default:
                TextReaderFragment textReaderFragment = this.owner;
                TextSearch textSearch = (TextSearch) obj;
                Objects.requireNonNull(textReaderFragment);
                // A null hit, or one with no position, leaves the reader on its current page.
                if (textSearch != null && textSearch.position != null) {
                    textReaderFragment.reader.navigator.goTo(textSearch.page);
                    return;
                }
                return;
        }
    }
}
