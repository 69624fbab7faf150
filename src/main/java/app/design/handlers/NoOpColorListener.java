/*
 * Shared colour-selected listener that ignores each selection, so pickers apply a colour only on
 * confirm.
 */
package app.design.handlers;

import com.flask.colorpicker.OnColorSelectedListener;

public final class NoOpColorListener implements OnColorSelectedListener {
    public static final NoOpColorListener INSTANCE = new NoOpColorListener();

    @Override
    public final void onColorSelected(int i) { }
}
