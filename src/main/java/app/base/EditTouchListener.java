/*
 * Touch listener whose constructor picks the mode. For an EditText it makes the field focusable in
 * touch mode; for a GestureDetector it feeds each event to the detector.
 */
package app.base;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public final class EditTouchListener implements View.OnTouchListener {

    public final Object target;

    public final int mode;

    public EditTouchListener(final EditText target) {
        mode = 0;
        this.target = target;
    }

    public EditTouchListener(final GestureDetector target) {
        mode = 1;
        this.target = target;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        switch (mode) {
            case 0:
                ((EditText) target).setFocusableInTouchMode(true);
                // Returning false leaves the touch unconsumed, so the view still handles it
                // itself.
                return false;
            default:
                ((GestureDetector) target).onTouchEvent(event);
                return false;
        }
    }

}
