/*
 * Finishes sign-in. On success it sets the activity's status to 3 and App.ready to true, then
 * hands over the current user. On failure it shows a no-internet toast, sets status 2 and clears
 * App.ready.
 */
package app.handlers;

import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.R;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

public final class AuthCompleteListener implements OnCompleteListener {
    public final BaseActivity owner;

    @Override
    public final void onComplete(Task task) {
        BaseActivity activity = this.owner;
        Objects.requireNonNull(activity);
        if (task.isSuccessful()) {
            activity.viewModel.status.set(3);
            // This is set before onUserSignedIn, so any code that call runs already sees the app
            // as ready.
            App.ready = true;
            activity.onUserSignedIn(activity.mAuth.getCurrentUser());
        } else {
            App.showToast(activity.getString(R.string.no_internet));
            activity.viewModel.status.set(2);
            App.ready = false;
        }
    }

    public AuthCompleteListener(BaseActivity activity) {
        this.owner = activity;
    }
}
