/*
 * Click listener like FooterClickListener but without a footer handler: actions 0 and 1 call
 * pageNav.navigate with true and false, and action 2 or any other value hands the view to
 * pageNav.handleClick.
 */
package app.bookreader;

import android.view.View;

public final class PagerClickListener implements View.OnClickListener {
    public final TextReaderFragment owner;
    public final int action;

    public PagerClickListener(TextReaderFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                owner.pageNav.navigate(true);
                break;
            case 1:
                owner.pageNav.navigate(false);
                break;
            case 2:
                owner.pageNav.handleClick(view);
                break;
            default:
                owner.pageNav.handleClick(view);
                break;
        }
    }
}
