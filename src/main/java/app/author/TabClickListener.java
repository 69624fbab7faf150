package app.author;

import android.view.View;

/**
 * Click handler for the about-author screen: two sort choices and scrolling back to the top.
 */
public final class TabClickListener implements View.OnClickListener {

    /** Which action this click performs: 0 = sort mode 13, 1 = sort mode 11, 2 = scroll to top. */
    public final int index;

    /** Host fragment that receives the action. */
    public final AboutAuthorFragment owner;

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                owner.sortBooks(13);
                break;
            }

            case 1: {
                owner.sortBooks(11);
                break;
            }

            // Any index other than 0 or 1 lands here. It only scrolls; the shown books and the
            // paging offset stay as they are.
            default: {
                owner.binding.scrollView.scrollTo(0, 0);
                break;
            }
        }
    }

    public TabClickListener(AboutAuthorFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }
}
