/*
 * Builds one object per get() call from a single delegate provider, and an id fixed at
 * construction chooses which constructor runs. AppComponentImpl uses this class both for view
 * models and for the helpers they need, sometimes passing one SwitchProvider as another's
 * delegate. Nothing is cached here: every get() calls the delegate once and returns a new object.
 */
package app.component;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.books.SavedQuotesRepository;
import app.books.BookMapper;
import app.books.Codec;
import app.books.Loader;
import app.books.TextChunker;

import app.viewmodel.ArticlesViewModel;
import app.viewmodel.TextChunkerViewModel;
import app.viewmodel.SavedQuotesViewModel;
import app.viewmodel.AuthorsViewModel;
import app.viewmodels.BookCategoryViewModel;

import java.util.Map;

import javax.inject.Provider;

// The id selects which object get() builds from the delegate's value.
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SwitchProvider implements Provider
{
    // The field is declared as a map provider but is only used through raw casts, so any Provider
    // can be stored. The case chosen in get() decides what type its value is cast to.
    public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> delegate;

    public final int switchId;

    public SwitchProvider(Provider delegate, int switchId) {
        // Every branch stores the same delegate, so the constructor accepts any id, even one that
        // get() has no case for.
        switch (switchId) {
            case 0:
            case 1:
                this.delegate = delegate;
                break;
            case 2:
                this.delegate = delegate;
                break;
            case 3:
                this.delegate = delegate;
                break;
            case 4:
                this.delegate = delegate;
                break;
            case 5:
                this.delegate = delegate;
                break;
            case 6:
                this.delegate = delegate;
                break;
            case 7:
                this.delegate = delegate;
                break;
            default:
                this.delegate = delegate;
                break;
        }

        this.switchId = switchId;
    }

    @Override
    public Object get() {
        SwitchProvider cvt = this;
        int id = cvt.switchId;
        switch (id) {
            case 0:
                return new ViewModelFactory((Map) (((Provider) cvt.delegate).get()));
            case 1:
                return new SavedQuotesViewModel((Codec) (((Provider) cvt.delegate).get()));
            case 2:
                return new ArticlesViewModel((SavedQuotesRepository) (((Provider) cvt.delegate).get()));
            case 3:
                return new AuthorsViewModel((BookMapper) (((Provider) cvt.delegate).get()));
            case 4:
                return new BookCategoryViewModel((Loader) (((Provider) cvt.delegate).get()));
            case 5:
                return new TextChunkerViewModel((TextChunker) (((Provider) cvt.delegate).get()));
            case 6:
                return new BookMapper((Context) (((Provider) cvt.delegate).get()));
            // The default covers id 7 and every unlisted id, so an unknown id builds a TextChunker
            // instead of failing.
            default:
                return new TextChunker((Context) (((Provider) cvt.delegate).get()));
        }
    }
}
