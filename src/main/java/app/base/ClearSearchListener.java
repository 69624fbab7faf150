package app.base;

import android.view.View;
import android.widget.EditText;

/**
 * A lambda class for the navigation button in search toolbar
 * to pop back the fragment when the text is empty
 * or clear the text otherwise
 */
public final class ClearSearchListener implements View.OnClickListener {

    public final BaseFragment fragment;
    public final EditText input;

    public ClearSearchListener(final BaseFragment fragment, final EditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        // Whitespace-only text counts as empty, so it pops the fragment instead of clearing
        // blanks.
        if (input.getText().toString().trim().isEmpty()) {
            fragment.popBackStack();
        } else {
            input.setText("");
        }
    }

}
