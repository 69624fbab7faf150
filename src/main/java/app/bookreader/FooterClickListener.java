/*
 * Click listener whose action code, fixed at construction, picks what a tap does in a
 * TextReaderFragment: page navigation in either direction, a click handed to pageNav, or the
 * fragment's static footer handler.
 */
package app.bookreader;

import android.view.View;

public final class FooterClickListener implements View.OnClickListener {
    public final TextReaderFragment owner;
    /**
     * Read on every click to pick the branch in onClick.
     */
    public final int action;

    public FooterClickListener(TextReaderFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    /**
     * Actions 0 and 1 call navigate with true and false, and 2 calls handleClick. Any other value
     * goes to TextReaderFragment.handleFooterClick.
     */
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
                TextReaderFragment.handleFooterClick(owner, view);
                break;
        }
    }
}
