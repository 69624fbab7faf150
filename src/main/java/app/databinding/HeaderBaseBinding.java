/*
 * Holds the header's author text, book text and image views as final fields. Subclasses fill them
 * through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderBaseBinding extends ViewDataBinding {

    public static final int NO_ID;

    public final TextView headerAuthorView;

    public final TextView headerBookView;

    public final ImageView headerImageView;

    static {
        NO_ID = 0;
    }

    /**
     * Passes the binding component, root view and observed-field count to the base class. Then it
     * keeps the two text views and the image view as given.
     */
    public HeaderBaseBinding(Object bindingComponent, View view, int localFieldCount, TextView headerAuthorView, TextView headerBookView, ImageView headerImageView) {
        super(bindingComponent, view, localFieldCount);
        this.headerAuthorView = headerAuthorView;
        this.headerBookView = headerBookView;
        this.headerImageView = headerImageView;
    }
}
