/*
 * On each touch, makes the view focusable in touch mode; returning false lets the view handle the
 * touch itself.
 */
package app.design.handlers;

import android.view.MotionEvent;
import android.view.View;

public final class FocusOnTouchListener implements View.OnTouchListener {
    public static final FocusOnTouchListener INSTANCE = new FocusOnTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        view.setFocusableInTouchMode(true);
        return false;
    }
}
