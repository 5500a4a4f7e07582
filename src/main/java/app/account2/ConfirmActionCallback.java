/*
 * Success-dialog timeout listener that logs in again with a captured user name and new password.
 * Through the function it hands to login, it then posts a HomeActivityStart navigation event.
 */
package app.account2;

import app.dialog.NavigableFragment;
import app.nav.event.HomeNavEventData;
import app.nav.event.NavigationEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import transition.ModalGenericSuccessFragment;

public final class ConfirmActionCallback implements ModalGenericSuccessFragment.OnTimeoutListener {
    public final ChangePasswordFragment fragment;
    public final String userName;
    public final String newPassword;

    public ConfirmActionCallback(ChangePasswordFragment changePasswordFragment, String str, String str2) {
        this.fragment = changePasswordFragment;
        this.userName = str;
        this.newPassword = str2;
    }

    @Override // transition.ModalGenericSuccessFragment.OnTimeoutListener
    public void onTimeout() {
        ChangePasswordFragment changePasswordFragment = this.fragment;
        String str = this.userName;
        String str2 = this.newPassword;
        // Opens the home screen once the confirmation has been handled
        Function0 openHome = new Function0() {
            @Override
            public Object invoke() {
                NavigableFragment navigableFragment = changePasswordFragment;
                // The event and its HomeNavEventData are built each time openHome runs, not when
                // the listener is created.
                NavigationEvent.HomeActivityStart event = new NavigationEvent.HomeActivityStart<>(new HomeNavEventData(null, 1));
                ChangePasswordFragment.Companion companion2 = ChangePasswordFragment.Companion;
                navigableFragment.postNavEvent(event);
                return Unit.INSTANCE;
            }
        };
        ChangePasswordFragment.Companion companion = ChangePasswordFragment.Companion;
        // openHome is passed as the last argument, so home navigation happens only if login
        // invokes it.
        changePasswordFragment.login(str, str2, true, openHome);
    }
}
