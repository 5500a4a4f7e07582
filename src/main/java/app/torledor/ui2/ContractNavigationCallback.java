/*
 * Passes the IBAN validation dialog's callbacks on to the profile fragment. Back and help become
 * navigation events, a close request does nothing, and a validated IBAN reloads the profile.
 */
package app.torledor.ui2;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVValidatedIbanModel;

import app.nav.event.NavigationEvent;
import torledor.offers.TorledorViewModel;

public final class ContractNavigationCallback implements IbanValidationDialog.IbanValidationListener {
    public final TelepedaggiPvProfileFragment owner;

    public ContractNavigationCallback(TelepedaggiPvProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onBackPressed() {
        // Back is turned into a NavigationEvent.Back on the owner instead of being handled inside
        // the dialog.
        this.owner.navigate(NavigationEvent.Back.INSTANCE);
    }

    @Override
    public void onCloseRequested() {
    }

    @Override
    public void onHelpRequested() {
        this.owner.navigate(new NavigationEvent.TlpdAssistanceForm(null, null, 3));
    }

    @Override
    public void onIbanValidated(TelepedaggiPVValidatedIbanModel telepedaggiPVValidatedIbanModel, TelepedaggiContractDetailModel telepedaggiContractModel) {
        TelepedaggiPvProfileFragment telepedaggiPvProfileFragment = this.owner;
        TelepedaggiPvProfileFragment.Companion companion = TelepedaggiPvProfileFragment.Companion;
        TorledorViewModel repository = telepedaggiPvProfileFragment.getRepository();
        TelepedaggiPvProfileFragment telepedaggiPvProfileFragment2 = this.owner;
        // The reload goes through the fragment's TorledorViewModel with the fragment as lifecycle
        // owner. Failures go to the profile view model's error LiveData, so the profile screen
        // shows them.
        repository.loadProfile(telepedaggiPvProfileFragment2, telepedaggiPvProfileFragment2.getProfileViewModel().getErrorLiveData());
    }
}
