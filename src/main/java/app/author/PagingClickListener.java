package app.author;

import android.view.View;

/**
 * Click handler for the about-author screen: two sort choices and loading more books.
 */
public final class PagingClickListener implements View.OnClickListener {

    /** Which action this click performs: 0 = sort mode 10, 1 = sort mode 12, 2 = load more. */
    public final int index;

    /** Host fragment that receives the action. */
    public final AboutAuthorFragment owner;

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                owner.sortBooks(10);
                break;
            }

            case 1: {
                owner.sortBooks(12);
                break;
            }

            // Any index other than 0 or 1 lands here. The offset moves by one chunk of 30 first,
            // so loadMoreBooks starts right after the books already shown.
            default: {
                owner.offset += 30;
                owner.loadMoreBooks();
                break;
            }
        }
    }

    public PagingClickListener(AboutAuthorFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }
}
