/*
 * Forwards a click to the NotificationsFragment's onCheckBoxClicked, casting the clicked view to
 * CheckBox.
 */
package app.base;

import android.view.View;
import android.widget.CheckBox;

/**
 * A lambda class passing the clicked
 * check box to the fragment
 */
public final class CheckBoxClickListener implements View.OnClickListener {

    public final NotificationsFragment owner;

    public final int mode;

    public CheckBoxClickListener(final NotificationsFragment owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(final View view) {
        // Both branches make the same call, so mode does not change the result; a view that is not
        // a CheckBox throws ClassCastException.
        switch (mode) {
            case 0:
                owner.onCheckBoxClicked((CheckBox) view);
                return;
            default:
                owner.onCheckBoxClicked((CheckBox) view);
                return;
        }
    }

}
