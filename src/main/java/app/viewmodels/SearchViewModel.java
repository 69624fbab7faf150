/*
 * result and results are the same LiveData instance from the repository, so observing either gives
 * identical updates; the repository is created with the ViewModel.
 */
package app.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.repository.SearchRepository;

import com.valraro.makeyourbook.data.Book;

import java.util.List;

/**
 * The book search: SearchListener fills the repository, result and results publish the matches.
 */
public class SearchViewModel extends ViewModel {
    public final SearchRepository repository = new SearchRepository();
    public final LiveData<List<Book>> result = repository.result;
    public final LiveData<List<Book>> results = repository.result;
}
