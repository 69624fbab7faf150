package app.books;

import saved.SavedEntry;

public final class SaveAndNotifyRunnable implements Runnable {
    public final BookViewModel model;
    public final SavedEntry entry;

    public SaveAndNotifyRunnable(BookViewModel bookViewModel, SavedEntry savedEntry) {
        this.model = bookViewModel;
        this.entry = savedEntry;
    }

    @Override
    public final void run() {
        BookViewModel bookViewModel = this.model;
        SavedEntry savedEntry = this.entry;
        // the insert returns before TRUE is posted, so observers of loading see it only after the
        // save
        bookViewModel.dao.insert(savedEntry);
        bookViewModel.loading.postValue(Boolean.TRUE);
    }
}
