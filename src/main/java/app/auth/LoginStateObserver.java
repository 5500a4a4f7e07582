/*
 * LiveData observer shared by three LoginSsoFragment cases, chosen by the variant given to the
 * constructor. Variant 0 sends the user to the home activity. Variant 1 starts the SSO login. Any
 * other value navigates home through the fragment. The observed value is cast to Boolean or Unit
 * to match what the source emits, and it is never read.
 */
package app.auth;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import app.nav.event.HomeNavEventData;
import app.nav.event.NavigationEvent;

public final class LoginStateObserver implements Observer<Object> {
    public final int variant;
    public final LoginSsoFragment owner;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        // SsoClickListener uses variant 1 after clearing the session on a resume, and variant 2
        // after clearing the session for a signed-in user.
        switch (this.variant) {
            case 0: {
                LoginSsoFragment fragment = this.owner;
                // A null value casts without error, but a value of another non-null type would
                // throw ClassCastException here before navigation.
                Boolean value = (Boolean) o;
                LoginSsoFragment.Factory factory = LoginSsoFragment.FACTORY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.navigate(new NavigationEvent.HomeActivityStart(new HomeNavEventData(null, 1)));
                return;
            }
            case 1: {
                LoginSsoFragment fragment = this.owner;
                Unit unit = (Unit) o;
                LoginSsoFragment.Factory factory = LoginSsoFragment.FACTORY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.startSsoLogin();
                return;
            }
            default: {
                LoginSsoFragment fragment = this.owner;
                Unit unit = (Unit) o;
                LoginSsoFragment.Factory factory = LoginSsoFragment.FACTORY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.navigateToHome();
                return;
            }
        }
    }

    public LoginStateObserver(LoginSsoFragment fragment, int i) {
        this.variant = i;
        this.owner = fragment;
    }
}
