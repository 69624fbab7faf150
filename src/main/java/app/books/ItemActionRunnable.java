package app.books;

/**
 * kind 0 posts the existsById answer for an id into isFavorite; kind 1 deletes a record entry by id
 */
public final class ItemActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final String argument;

    public ItemActionRunnable(FavoritesRepository favorites, String str) {
        this.kind = 0;
        this.target = favorites;
        this.argument = str;
    }

    public ItemActionRunnable(SavedQuotesRepository savedQuotes, String str) {
        this.kind = 1;
        this.target = savedQuotes;
        this.argument = str;
    }

    @Override
    public final void run() {
        // kind tells which constructor built this task
        if (this.kind == 0) {
            ((FavoritesRepository) this.target).isFavorite.postValue(((FavoritesRepository) this.target).dao.existsById(this.argument));
        } else {
            ((SavedQuotesRepository) this.target).dao.deleteById(this.argument);
        }
    }
}
