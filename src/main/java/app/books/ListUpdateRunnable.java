package app.books;

import records.RecordEntry;

public final class ListUpdateRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ListUpdateRunnable(FavoritesRepository favorites, String str) {
        this.kind = 0;
        this.target = favorites;
        this.argument = str;
    }

    public ListUpdateRunnable(SavedQuotesRepository savedQuotes, RecordEntry entry) {
        this.kind = 1;
        this.target = savedQuotes;
        this.argument = entry;
    }

    /**
     * the delete branch posts FALSE to isFavorite after the delete returns; the insert branch posts
     * nothing; postValue is allowed from any thread
     */
    @Override
    public final void run() {
        // kind tells which constructor built this task
        if (this.kind == 0) {
            ((FavoritesRepository) this.target).dao.deleteById((String) this.argument);
            ((FavoritesRepository) this.target).isFavorite.postValue(Boolean.FALSE);
        } else {
            ((SavedQuotesRepository) this.target).dao.insert((RecordEntry) this.argument);
        }
    }
}
