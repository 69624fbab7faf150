/*
 * Derives result from the repository's stored quotes by passing each new value through
 * codec.decode. The decoded list is rebuilt whenever repository.quotes changes, and only while
 * result has an active observer.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.books.SavedQuotesRepository;
import app.books.Codec;

import com.valraro.makeyourbook.data.Quote;

import java.util.List;

/**
 * The saved quotes: result holds them decoded, newest first; repository stores and deletes them.
 */
public class SavedQuotesViewModel extends ViewModel {
    public final Codec codec;
    public final SavedQuotesRepository repository;
    public final LiveData<List<Quote>> result;

    public SavedQuotesViewModel(Codec codec) {
        this.codec = codec;
        this.repository = codec.repository;
        this.result = Transformations.map(repository.quotes, codec::decode);
    }
}
