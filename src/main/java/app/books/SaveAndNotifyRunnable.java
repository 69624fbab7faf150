package app.books;

import saved.SavedEntry;

public final class SaveAndNotifyRunnable implements Runnable {
    public final FavoritesRepository model;
    public final SavedEntry entry;

    public SaveAndNotifyRunnable(FavoritesRepository favorites, SavedEntry savedEntry) {
        this.model = favorites;
        this.entry = savedEntry;
    }

    @Override
    public final void run() {
        FavoritesRepository favorites = this.model;
        SavedEntry savedEntry = this.entry;
        // the insert returns before TRUE is posted, so observers of loading see it only after the
        // save
        favorites.dao.insert(savedEntry);
        favorites.loading.postValue(Boolean.TRUE);
    }
}
