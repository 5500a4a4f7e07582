/*
 * Runs when the IBAN deletion dialog is confirmed and asks the host fragment's repository to
 * reload the profile, passing the host and the error LiveData of the host's profile view model.
 */
package app.torledor.ui2;

import torledor.offers.TorledorViewModel;

public final class DialogConfirmCallback implements DeleteIbanDialog.ConfirmListener {
    public final TelepedaggiPvProfileFragment host;

    public DialogConfirmCallback(TelepedaggiPvProfileFragment host) {
        this.host = host;
    }

    @Override
    public void onConfirmed() {
        TelepedaggiPvProfileFragment fragment = this.host;
        TelepedaggiPvProfileFragment.ProfileFragmentFactory companion = TelepedaggiPvProfileFragment.factory;
        TorledorViewModel mPvViewModel = fragment.getRepository();
        TelepedaggiPvProfileFragment fragment2 = this.host;
        mPvViewModel.loadProfile(fragment2, fragment2.getProfileViewModel().getErrorLiveData());
    }
}
