/*
 * A ViewModel that only carries the Options it was built with and adds no behaviour.
 */
package app.books;

import androidx.lifecycle.ViewModel;

/**
 * A view model over the Options, served by the component's factory.
 */
public class OptionsViewModel extends ViewModel {
    public final Options options;

    public OptionsViewModel(Options options) {
        this.options = options;
    }
}
