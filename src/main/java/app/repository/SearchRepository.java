/*
 * Holds one LiveData that SearchListener overwrites for each search; it is null until the first
 * search finishes.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import com.valraro.makeyourbook.data.Book;

import java.util.List;

/**
 * The books that matched the last search.
 */
public class SearchRepository {
    public MutableLiveData<List<Book>> result = new MutableLiveData<>();
}
