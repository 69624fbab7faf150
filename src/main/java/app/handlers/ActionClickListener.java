/*
 * Routes clicks to one of three actions, chosen by the constructor overload that set kind: signing
 * in from the main activity, marking an item as selected from a list row, or toggling a book's
 * favorite status from the book page. The favorite writes run on the shared database executor, so
 * onClick returns before they happen.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.R;
import com.valraro.makeyourbook.activities.MainActivity;
import com.valraro.makeyourbook.data.Book;
import com.valraro.makeyourbook.storages.MyRoomDatabase;

import app.adapters.ItemAdapter;
import app.books.FavoritesRepository;
import app.books.ListUpdateRunnable;
import app.books.SaveAndNotifyRunnable;
import app.ui.fragments.AboutBookFragment;
import saved.SavedEntry;
import app.viewmodels.BookDetailsViewModel;

import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {
    // Selects which target type and action this listener handles.
    public final int kind;
    /**
     * Each constructor sets this together with kind, and onClick casts it back to the type that
     * kind stands for.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                BaseActivity homeActivity = (MainActivity) this.target;
                Objects.requireNonNull(homeActivity);
                // Sign-in starts only while App.ready is false; once it is true, the click returns
                // without action.
                if (!App.ready) {
                    homeActivity.signIn();
                    return;
                }
                return;
            case 1:
                ItemAdapter.ViewHolder holder = (ItemAdapter.ViewHolder) this.target;
                // Selection is recorded by the item's key, not by the row's position.
                holder.selection.set(holder.item.key);
                return;
            default:
                AboutBookFragment aboutBookFragment = (AboutBookFragment) this.target;
                // Nothing happens until the book has loaded. After that, isFavorite must hold a
                // value, because unboxing a null would throw.
                if (aboutBookFragment.detailsViewModel.book.getValue() != null) {
                    if (aboutBookFragment.detailsViewModel.isFavorite.getValue().booleanValue()) {
                        BookDetailsViewModel details = aboutBookFragment.detailsViewModel;
                        Book book = details.book.getValue();
                        FavoritesRepository favoritesRepository = details.favorites;
                        String str = book.id;
                        Objects.requireNonNull(favoritesRepository);
                        // A book already in favorites is passed to ListUpdateRunnable by its id
                        // alone, and no toast follows.
                        MyRoomDatabase.databaseExecutor.execute(new ListUpdateRunnable(favoritesRepository, str));
                        return;
                    }
                    BookDetailsViewModel details2 = aboutBookFragment.detailsViewModel;
                    Book book2 = details2.book.getValue();
                    FavoritesRepository favoritesRepository2 = details2.favorites;
                    Objects.requireNonNull(favoritesRepository2);
                    // The new entry keys the book by its id and stores the book's toString() form
                    // as the saved content.
                    SavedEntry favoriteBook = new SavedEntry(book2.id, book2.toString());
                    MyRoomDatabase.databaseExecutor.execute(new SaveAndNotifyRunnable(favoritesRepository2, favoriteBook));
                    Toast.makeText(aboutBookFragment.getContext(), aboutBookFragment.getResources().getString(R.string.book_fav_added), Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
        }
    }

    public ActionClickListener(MainActivity target) {
        kind = 0;
        this.target = target;
    }

    public ActionClickListener(ItemAdapter.ViewHolder target) {
        kind = 1;
        this.target = target;
    }

    public ActionClickListener(AboutBookFragment target) {
        kind = 2;
        this.target = target;
    }
}
