/*
 * Exposes the repository's own books LiveData directly, so observers of books see every change the
 * repository publishes, with no copying or mapping in between.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.books.FavoritesRepository;

import java.util.List;

import saved.SavedEntry;

/**
 * The favourite books, as stored.
 */
public class FavoritesViewModel extends ViewModel {
    public final FavoritesRepository favorites;
    public final LiveData<List<SavedEntry>> books;

    public FavoritesViewModel(FavoritesRepository favorites) {
        this.favorites = favorites;
        this.books = favorites.books;
    }
}
