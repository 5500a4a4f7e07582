/*
 * Timeout listener for the success dialog that FragmentObserver shows after a phone change. When
 * that dialog times out, the phone-change fragment pops its back stack to the entry tagged
 * AccountFragment.TAG.
 */
package app.account2;

import app.dialog.NavigableFragment;
import transition.ModalGenericSuccessFragment;

public final class ChangeUsernameDialogCallback implements ModalGenericSuccessFragment.OnTimeoutListener {

    public final ChangeMobileFragment fragment;

    public ChangeUsernameDialogCallback(ChangeMobileFragment changeMobileFragment) {
        this.fragment = changeMobileFragment;
    }

    @Override // transition.ModalGenericSuccessFragment.OnTimeoutListener
    public void onTimeout() {
        NavigableFragment navigableFragment = this.fragment;
        AccountFragment.Companion companion = AccountFragment.companion;
        AccountFragment.Companion companion2 = AccountFragment.companion;
        navigableFragment.popBackStackTo(AccountFragment.TAG);
    }
}
