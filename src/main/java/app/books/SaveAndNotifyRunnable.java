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
        // the insert returns before TRUE is posted, so observers of isFavorite see it only after
        // the save
        this.model.dao.insert(this.entry);
        this.model.isFavorite.postValue(Boolean.TRUE);
    }
}
