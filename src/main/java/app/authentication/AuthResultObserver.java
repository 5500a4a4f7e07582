/*
 * Handles authentication results from LiveData by showing dialogs or navigating away from an
 * AuthenticationActivity. The eventType given at construction picks one of four branches in
 * onChanged. Types 0, 1 and 2 expect a SingleEvent carrying a Boolean success flag. Any other type
 * ignores the value and posts a home navigation event. A true flag shows a confirm dialog and a
 * false flag an error dialog, each handed one of this package's Function0 actions, while a missing
 * flag navigates at once. The first three branches set BaseActivity.shouldFetchAccount on every
 * path they take.
 */
package app.authentication;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.core2.SingleEvent;
import app.nav.event.HomeNavEventData;
import app.nav.event.MarkerNavEventData;
import app.nav.event.NavEventBundleKt;
import app.nav.event.NavigationEvent;


import it.nornevel.move.R;
import it.nornevel.move.core.BaseActivity;
import it.nornevel.move.core.authentication.AuthenticationActivity;
import it.nornevel.move.core.home.HomeActivity;


public final class AuthResultObserver implements Observer {
    // Selects which authentication result this observer handles.
    public final int eventType;
    /**
     * Every branch uses this activity for its strings, dialogs and navigation, and the action
     * objects handed to the dialogs capture it too.
     */
    public final AuthenticationActivity activity;

    public AuthResultObserver(AuthenticationActivity activity, int eventType) {
        this.eventType = eventType;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // Types 0 to 2 cast the value to SingleEvent and its content to Boolean, so a value of
        // another type throws ClassCastException there; a null value is accepted and takes the
        // fallback path.
        switch (this.eventType) {
            case 0: {
                SingleEvent it = (SingleEvent) value;
                AuthenticationActivity authenticationActivity = this.activity;
                // Throws NullPointerException when the observer was built with a null activity, so
                // the branch fails before touching any UI.
                Intrinsics.checkNotNullParameter(authenticationActivity, "this$0");
                Unit unit = null;
                // This is null when the event is null or getContentIfNotHandled returns null, and
                // that null is what sends the branch to direct navigation instead of a dialog.
                Boolean bool = it != null ? (Boolean) it.getContentIfNotHandled() : null;
                if (bool != null) {
                    boolean booleanValue = bool.booleanValue();
                    BaseActivity.shouldFetchAccount = true;
                    if (booleanValue) {
                        authenticationActivity.hideLoading();
                        String string = authenticationActivity.getString(R.string.email_address_validated);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.email_address_validated)");
                        String string2 = authenticationActivity.getString(R.string.go_to_home);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.go_to_home)");
                        // On success the confirm dialog gets the validated-address title, no
                        // description and a go-home button, and NavigateHomeAction starts
                        // HomeActivity the same way as the fallback below.
                        authenticationActivity.showConfirmDialog(string, null, string2, new NavigateHomeAction(authenticationActivity));
                    } else {
                        authenticationActivity.hideLoading();
                        // On failure the error dialog gets the generic error title, and its
                        // NavigateHomeCallback also leads to HomeActivity, so both outcomes end at
                        // home.
                        authenticationActivity.showErrorDialog(authenticationActivity.getString(R.string.error_text_title), new NavigateHomeCallback(authenticationActivity));
                    }
                    // Marks that a flag was handled: unit stays null only when bool was null, and
                    // only then does the fallback run.
                    unit = Unit.INSTANCE;
                }
                // With no flag, loading is hidden and HomeActivity starts directly with the home
                // action bundle, plus the forward bundle under BUNDLE_FORWARD_KEY when one exists.
                if (unit == null) {
                    BaseActivity.shouldFetchAccount = true;
                    authenticationActivity.hideLoading();
                    Bundle createActionOnlyBundle = NavEventBundleKt.createActionOnlyBundle(authenticationActivity, "NAV_ACTION_HOME", null, 2);
                    Intent intent = new Intent(authenticationActivity, HomeActivity.class);
                    intent.addFlags(268468224);
                    Bundle forwardBundle = NavEventBundleKt.getForwardBundle(authenticationActivity);
                    if (forwardBundle != null) {
                        intent.putExtra("BUNDLE_FORWARD_KEY", forwardBundle);
                    }
                    intent.putExtras(createActionOnlyBundle);
                    authenticationActivity.startActivity(intent);
                }
                return;
            }
            case 1: {
                SingleEvent it = (SingleEvent) value;
                AuthenticationActivity authenticationActivity = this.activity;
                Intrinsics.checkNotNullParameter(authenticationActivity, "this$0");
                Unit unit = null;
                Boolean bool = it != null ? (Boolean) it.getContentIfNotHandled() : null;
                if (bool != null) {
                    boolean booleanValue = bool.booleanValue();
                    BaseActivity.shouldFetchAccount = true;
                    authenticationActivity.hideLoading();
                    if (booleanValue) {
                        String string = authenticationActivity.getString(R.string.operation_completed);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.operation_completed)");
                        String string2 = authenticationActivity.getString(R.string.go_to_login);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.go_to_login)");
                        // A completed operation offers a login button through OpenLoginFlow, and
                        // failure uses OpenLoginScreen, which sends the same login navigation
                        // event.
                        authenticationActivity.showConfirmDialog(string, null, string2, new OpenLoginFlow(authenticationActivity));
                    } else {
                        authenticationActivity.showErrorDialog(authenticationActivity.getString(R.string.error_text_title), new OpenLoginScreen(authenticationActivity));
                    }
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    BaseActivity.shouldFetchAccount = true;
                    authenticationActivity.hideLoading();
                    // With no flag the branch goes straight to login with a fresh
                    // MarkerNavEventData.
                    authenticationActivity.navigate(new NavigationEvent.AuthActivityLogin<>(new MarkerNavEventData(), null, 2));
                }
                return;
            }
            case 2: {
                SingleEvent it = (SingleEvent) value;
                AuthenticationActivity authenticationActivity = this.activity;
                Intrinsics.checkNotNullParameter(authenticationActivity, "this$0");
                Unit unit = null;
                Boolean bool = it != null ? (Boolean) it.getContentIfNotHandled() : null;
                if (bool != null) {
                    boolean booleanValue = bool.booleanValue();
                    BaseActivity.shouldFetchAccount = true;
                    authenticationActivity.hideLoading();
                    if (booleanValue) {
                        String string = authenticationActivity.getString(R.string.operation_completed);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.operation_completed)");
                        // Same as type 1 except that the confirm dialog also receives a credential
                        // description under its title.
                        String description = authenticationActivity.getString(R.string.operation_completed_credential_desc);
                        String string2 = authenticationActivity.getString(R.string.go_to_login);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.go_to_login)");
                        // ResetToLogin on success and RestartLogin on failure both navigate to the
                        // same login event.
                        authenticationActivity.showConfirmDialog(string, description, string2, new ResetToLogin(authenticationActivity));
                    } else {
                        authenticationActivity.showErrorDialog(authenticationActivity.getString(R.string.error_text_title), new RestartLogin(authenticationActivity));
                    }
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    BaseActivity.shouldFetchAccount = true;
                    authenticationActivity.hideLoading();
                    authenticationActivity.navigate(new NavigationEvent.AuthActivityLogin<>(new MarkerNavEventData(), null, 2));
                }
                return;
            }
            default: {
                BaseActivity baseActivity = this.activity;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                // Any other type ignores the value, even null, and posts a home event through
                // postNavEvent rather than starting an activity itself.
                baseActivity.postNavEvent(new NavigationEvent.AuthActivityHome<>(new HomeNavEventData(null, 1)));
                return;
            }
        }
    }
}
