/*
 * Holds the one Context given at construction, for OptionsViewModel to read.
 */
package app.books;

import android.content.Context;

/**
 * The context the OptionsViewModel holds.
 */
public class Options {
    public final Context context;

    public Options(Context context) {
        this.context = context;
    }
}
