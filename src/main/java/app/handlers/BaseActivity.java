/*
 * Base of the app's activities. onCreate builds an AppComponent for this activity and injects the
 * fields through it. back, signIn and replaceFragment all write to viewModel, so they depend on
 * onCreate having run. Fragments are swapped in R.id.container only while App.ready holds. Sign-in
 * and topic subscription report back through AuthCompleteListener and SubscribeTopicListener, and
 * storage permission answers come back through onRequestPermissionsResult.
 */
package app.handlers;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.FirebaseMessaging;
import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.R;

import java.util.Arrays;
import java.util.Objects;

import app.component.ActivityContextHolder;
import app.component.ViewModelFactory;
import app.component.AppComponent;
import app.component.AppComponentImpl;
import app.viewmodel.BookViewModel;

public class BaseActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * The model whose showMenu and status fields this class sets.
     */
    public BookViewModel viewModel;
    public ViewModelFactory factory;
    /**
     * Assigned in signIn; null until the first sign-in attempt.
     */
    public FirebaseAuth mAuth;
    public AppComponent component;
    public ActivityContextHolder prefs;
    public View view;

    public void back(View view) {
        try {
            // The panel is hidden first. With an empty back stack the activity finishes.
            // Exceptions are printed, not rethrown.
            this.viewModel.showMenu.set(Boolean.FALSE);
            // The back stack count is read before popping: with zero entries finish() runs, and
            // the pop that follows finds nothing to remove.
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                finish();
            }
            getSupportFragmentManager().popBackStack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only below API 23 or when both storage permissions are held. Otherwise it
     * requests write permission with code 1 and returns false, and the answer arrives in
     * onRequestPermissionsResult.
     */
    public boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Both read and write permission must be held to return true, though only write permission
        // is requested below.
        if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        // Rejects an empty permission name before any request is made.
        for (int i = 0; i < 1; i++) {
            if (TextUtils.isEmpty(permissions[i])) {
                throw new IllegalArgumentException("Permission request for permissions " + Arrays.toString(permissions) + " must not contain null or empty values");
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, 1);
            return false;
        }
        ActivityCompat.requestPermissions(this, permissions, 1);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read, and only a grant is acted on. A denial or an empty result
        // shows nothing, whatever the request code.
        if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The only reaction to a grant is a toast with R.string.save_available.
            App.showToast(getString(R.string.save_available));
        }
    }

    // Called once sign-in succeeds; subclasses override it.
    public void onUserSignedIn(FirebaseUser firebaseUser) {
    }

    public void signIn() {
        // State 1 is published before the request. AuthCompleteListener later replaces it with 3
        // or 2.
        this.viewModel.status.set(1);
        FirebaseAuth instance = FirebaseAuth.getInstance();
        this.mAuth = instance;
        // A current anonymous user is reused by signInAnonymously itself.
        instance.signInAnonymously().addOnCompleteListener(this, new AuthCompleteListener(this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Each screen's activity gets its component, and through it the shared model and factory.
        AppComponent component = AppComponentImpl.factory().create(this);
        this.component = component;
        // inject fills this activity's fields, so it must run before any method that reads
        // viewModel or factory.
        component.inject(this);
    }

    public void replaceFragment(Fragment fragment, Bundle bundle, boolean addToBackStack) {
        // Does nothing while App.ready is false, and a failed sign-in leaves it false. The call is
        // dropped silently.
        if (App.ready) {
            // The menu panel is hidden before every fragment change.
            this.viewModel.showMenu.set(Boolean.FALSE);
            if (bundle != null) {
                // A null bundle leaves any arguments the fragment already has.
                fragment.setArguments(bundle);
            }
            androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, fragment);
            if (addToBackStack) {
                // The entry gets no name.
                transaction.addToBackStack(null);
            }
            // commit is asynchronous, so the new fragment is attached on a later pass of the main
            // loop rather than when this method returns.
            transaction.commit();
        }
    }

    /**
     * The topic name is also handed to the listener, which needs it to build the flag key.
     */
    public void subscribeToTopic(String topic) {
        // Once the task reports, the listener sets the "notify-" flag for this topic.
        FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener(new SubscribeTopicListener(this, topic));
    }
}
