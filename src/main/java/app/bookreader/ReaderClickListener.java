/*
 * Routes a reader click by a fixed action code: 0 opens the drawer, while 1 and 2 call
 * ChapterControls.move. A code outside 0 to 2 does nothing.
 */
package app.bookreader;

import android.view.View;

/**
 * Click handler of the e-book reader: action 0 opens the chapter drawer, 1 the chapter before the
 * one shown ("Previous"), 2 the chapter after it ("Next").
 */
public final class ReaderClickListener implements View.OnClickListener {
    public final BookReaderFragment owner;
    public final int action;

    public ReaderClickListener(BookReaderFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // drawer must be set by the time this runs; this listener does not create it.
                owner.drawer.openDrawer();
                break;
            case 1:
                // move ignores a step past either end, so at the first chapter nothing happens.
                owner.controls.move(-1);
                break;
            case 2:
                owner.controls.move(1);
                break;
        }
    }
}
