/*
 * Shared dialog button listener that does nothing; as a picker's cancel button it only closes the
 * dialog.
 */
package app.design.handlers;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
