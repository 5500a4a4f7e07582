package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;

import app.core2.AndroidKeyStoreProvider;
import app.parking.ModeCallable;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The sign-in and registration tests' start: the tests' server, the key store of the encrypted
 * preferences, nobody signed in (the user store and session are static, so a user that an earlier
 * test signed in would stay), the app's IO work on the calling thread; then the screen as the app
 * opens it for a forwarded action.
 */
public final class SignedOutStart {

    private SignedOutStart() {
    }

    public static void signedOut() throws Exception {
        LocalApiServer.start();
        AndroidKeyStoreProvider.install();
        new ModeCallable(RuntimeEnvironment.getApplication(), 0).call();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    /** The activity started for the action (and its data, if any) in the forward bundle, as the app's navigators send it. */
    public static <T extends Activity> ActivityController<T> forwarded(Class<T> type, String action, Parcelable data) {
        Bundle forward = new Bundle();
        forward.putString("NAV_EVENT_ACTION", action);
        if (data != null) {
            forward.putParcelable("NAV_EVENT_DATA", data);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, new Intent().putExtra("BUNDLE_FORWARD_KEY", forward)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }
}
