/*
 * Finds the BaseActivity behind a view's context by walking the ContextWrapper base contexts, so
 * that adapters can bind its viewModel.
 */
package app.adapters;

import android.content.Context;
import android.content.ContextWrapper;

import app.handlers.BaseActivity;
import app.viewmodel.BookViewModel;

/**
 * The shared UI model of the activity that shows a list (null outside the app's activities).
 */
final class Presenter {
    static BookViewModel of(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof BaseActivity) {
                return ((BaseActivity) context).viewModel;
            }
            // Unwraps one layer, such as a theme wrapper around the activity; the loop stops at a
            // context that is not a wrapper, and then null is returned.
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
