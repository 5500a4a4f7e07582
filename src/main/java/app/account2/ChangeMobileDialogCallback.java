/*
 * Timeout listener for the success dialog that ChangeResultObserver shows after a password change.
 * When that dialog times out, the password fragment pops its back stack to the entry tagged
 * AccountFragment.TAG.
 */
package app.account2;

import app.dialog.NavigableFragment;
import transition.ModalGenericSuccessFragment;

public final class ChangeMobileDialogCallback implements ModalGenericSuccessFragment.OnTimeoutListener {

    public final ChangePasswordFragment fragment;

    public ChangeMobileDialogCallback(ChangePasswordFragment changePasswordFragment) {
        this.fragment = changePasswordFragment;
    }

    @Override // transition.ModalGenericSuccessFragment.OnTimeoutListener
    public void onTimeout() {
        NavigableFragment navigableFragment = this.fragment;
        AccountFragment.Companion companion = AccountFragment.companion;
        AccountFragment.Companion companion2 = AccountFragment.companion;
        navigableFragment.popBackStackTo(AccountFragment.TAG);
    }
}
