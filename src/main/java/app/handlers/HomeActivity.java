package app.handlers;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import com.valraro.makeyourbook.App;
import com.valraro.makeyourbook.R;

import g5.ed;
import g5.oe;
import g5.tc;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Objects;

import p5.l_2;
import p5.s_2;
import p5.y_2;
import p5.z_2;

import t6.o0_2;
import t6.p_2;

import v6.b0_2;
import v6.g0_2;
import v6.x_2;

import app.component.ActivityContextHolder;
import app.component.ViewModelFactory;
import app.component.AppComponent;
import app.viewmodels.BookViewModel;

public class HomeActivity extends d.f_2 {
    public BookViewModel viewModel;
    public ViewModelFactory factory;
    public FirebaseAuth mAuth;
    public AppComponent notifier;
    public ActivityContextHolder dialogs;
    public View view;

    public void back(View view) {
        try {
            // The panel is hidden first. With an empty back stack the activity finishes.
            // Exceptions are printed, not rethrown.
            this.viewModel.panelVisible.e(Boolean.FALSE);
            if (n().c() == 0) {
                finish();
            }
            androidx.fragment.app.k_2 manager = (androidx.fragment.app.k_2) n();
            manager.P(manager.new i_2(null, -1, 0), false);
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
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0 && checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0) {
            return true;
        }
        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        // Rejects an empty permission name before any request is made.
        for (int i = 0; i < 1; i++) {
            if (TextUtils.isEmpty(permissions[i])) {
                throw new IllegalArgumentException(c.i_2.a(c.e_2.a("Permission request for permissions "), Arrays.toString(permissions), " must not contain null or empty values"));
            }
        }
        if (Build.VERSION.SDK_INT >= 23) {
            b(1);
            requestPermissions(permissions, 1);
            return false;
        }
        new Handler(Looper.getMainLooper()).post(new a0.a_2(permissions, this, 1));
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read, and only a grant is acted on. A denial or an empty result
        // shows nothing, whatever the request code.
        if (grantResults != null && grantResults.length > 0 && grantResults[0] == 0) {
            App.showToast(getString(R.string.save_available));
        }
    }

    // Called once sign-in succeeds; subclasses override it.
    public void onUserSignedIn(p_2 firebaseUser) {
    }

    public void signIn() {
        p5.i_2 task;
        // State 1 is published before the request. AuthCompleteListener later replaces it with 3
        // or 2.
        this.viewModel.authState.e(1);
        FirebaseAuth instance = FirebaseAuth.getInstance();
        this.mAuth = instance;
        p_2 currentUser = instance.f;
        // A current user for which k() holds gets a task built from that user after its q flag is
        // cleared. Otherwise a new request goes through the client.
        if (currentUser != null && currentUser.k()) {
            g0_2 user = (g0_2) instance.f;
            user.q = false;
            task = l_2.e(new b0_2(user));
        } else {
            tc client = instance.e;
            com.google.firebase.a_2 firebaseApp = instance.a;
            o0_2 resultCallback = new o0_2(instance);
            String str = instance.i;
            Objects.requireNonNull(client);
            oe<Object, x_2> request = new ed(str);
            request.c(firebaseApp);
            request.e(resultCallback);
            task = client.b(request);
        }
        AuthCompleteListener authCompleteListener = new AuthCompleteListener(this);
        z_2 taskImpl = (z_2) task;
        Objects.requireNonNull(taskImpl);
        // The listener runs on p5.k_2.a. It is also kept weakly in the "TaskOnStopCallback"
        // lifecycle fragment, which is reused when present, tying it to this activity.
        s_2 completionListener = new s_2<>(p5.k_2.a, authCompleteListener);
        taskImpl.b.a(completionListener);
        n4.e_2 lifecycleFragment = LifecycleCallback.a(new n4.d_2(this));
        y_2 stopCallback = lifecycleFragment.d("TaskOnStopCallback", y_2.class);
        if (stopCallback == null) {
            stopCallback = new y_2(lifecycleFragment);
        }
        // The weak-reference list is changed only under its own lock.
        synchronized (stopCallback.a) {
            stopCallback.a.add(new WeakReference(completionListener));
        }
        taskImpl.y();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public void replaceFragment(Fragment fragment, Bundle bundle, boolean addToBackStack) {
        // Does nothing while App.ready is false, and a failed sign-in leaves it false. The call is
        // dropped silently.
        if (App.ready) {
            this.viewModel.panelVisible.e(Boolean.FALSE);
            if (bundle != null) {
                fragment.h0(bundle);
            }
            androidx.fragment.app.k_2 manager = (androidx.fragment.app.k_2) n();
            Objects.requireNonNull(manager);
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
            transaction.d(R.id.container, fragment, null, 2);
            if (addToBackStack) {
                // Adding to the back stack requires the transaction to allow it, otherwise it
                // throws IllegalStateException. The entry gets no name.
                if (transaction.i) {
                    transaction.h = true;
                    transaction.j = null;
                } else {
                    throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                }
            }
            transaction.f();
        }
    }

    public void subscribeToTopic(String topic) {
        // Once the task reports, the listener sets the "notify-" flag for this topic.
        FirebaseMessaging.a().e.s(new m3.l_2(topic, 4)).d(new SubscribeTopicListener(this, topic));
    }
}
