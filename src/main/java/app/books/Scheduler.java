package app.books;

import androidx.lifecycle.ViewModel;

/**
 * A view model over the Options, served by the component's factory.
 */
public class Scheduler extends ViewModel {
    public final Options options;

    public Scheduler(Options options) {
        this.options = options;
    }
}
