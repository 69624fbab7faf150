/*
 * Runs a search when the keyboard's search action fires. A trimmed query longer than three
 * characters goes to the fragment's onSearchSubmitted and the keyboard is hidden; a shorter one
 * shows a toast.
 */
package app.base;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.R;

/**
 * A lambda class for edit text listener
 * to perform the search on the keyboard search action
 */
public final class SearchActionListener implements TextView.OnEditorActionListener {

    public final BaseFragment fragment;
    public final EditText input;

    public SearchActionListener(final BaseFragment fragment, final EditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public boolean onEditorAction(final TextView view, final int actionId, final KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            final String keyword = view.getText().toString().trim();
            // Length is checked after trimming: "cats" (4) submits, while "cat" or "  cat  " (3)
            // shows the toast.
            if (keyword.length() > 3) {
                fragment.onSearchSubmitted(keyword);
                InputMethodManager imm = (InputMethodManager)
                        fragment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
            } else {
                App.showToast(fragment.getString(R.string.search_query_short));
            }
        }
        // Always false, so the event is not consumed and the editor's default action handling
        // still runs.
        return false;
    }

}
