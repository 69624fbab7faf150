package app.handlers;

import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.R;

import java.util.Objects;

/**
 * On success, the auth state is set to 3 and App.ready becomes true before onUserSignedIn runs.
 * Any failure shows the no-internet toast, sets state 2 and clears App.ready.
 */
public final class AuthCompleteListener implements p5.d_2 {
    public final HomeActivity owner;

    @Override
    public final void a(p5.i_2 task) {
        HomeActivity activity = this.owner;
        Objects.requireNonNull(activity);
        if (task.q()) {
            activity.viewModel.authState.e(3);
            App.ready = true;
            activity.onUserSignedIn(activity.mAuth.f);
        } else {
            App.showToast(activity.getString(R.string.no_internet));
            activity.viewModel.authState.e(2);
            App.ready = false;
        }
    }

    public AuthCompleteListener(HomeActivity homeActivity) {
        this.owner = homeActivity;
    }
}
