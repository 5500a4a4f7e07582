/*
 * Handles the outcomes of the IBAN validation dialog for the profile fragment. Back and help map
 * straight to navigation events, the support action and the assistance form. Closing searches the
 * loaded contract's devices for the first one still in DA_VALIDARE and opens its monitoring
 * screen. A successful validation calls TorledorRepository.reset and then asks the repository to
 * reload the profile.
 */
package app.torledor.ui2;

import app.dialog.NavigableFragment;
import app.nav.event.NavigationEvent;
import app.torledor.TorledorRepository;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiDeviceStatus;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVValidatedIbanModel;

import java.util.Iterator;

public final class DeviceValidationListener implements IbanValidationDialog.IbanValidationListener {
    public final TelepedaggiPvProfileFragment fragment;

    public DeviceValidationListener(TelepedaggiPvProfileFragment telepedaggiPvProfileFragment) {
        this.fragment = telepedaggiPvProfileFragment;
    }

    @Override // app.torledor.ui2.IbanValidationDialog.IbanValidationListener
    public final void onBackPressed() {
        // Back posts the same support action that the support landing's default button posts.
        NavigableFragment navigableFragment = this.fragment;
        NavigationEvent supportAction = NavigationEvent.TlpdSupportAction.INSTANCE;
        TelepedaggiPvProfileFragment.Companion companion = TelepedaggiPvProfileFragment.Companion;
        navigableFragment.postNavEvent(supportAction);
    }

    @Override // app.torledor.ui2.IbanValidationDialog.IbanValidationListener
    public final void onHelpRequested() {
        NavigableFragment navigableFragment = this.fragment;
        // The assistance form is opened with no movement and no flow key, the same arguments the
        // support landing uses for its help button.
        NavigationEvent.TlpdAssistanceForm tlpdAssistanceForm = new NavigationEvent.TlpdAssistanceForm(null, null, 3);
        TelepedaggiPvProfileFragment.Companion companion = TelepedaggiPvProfileFragment.Companion;
        navigableFragment.postNavEvent(tlpdAssistanceForm);
    }

    @Override // app.torledor.ui2.IbanValidationDialog.IbanValidationListener
    public final void onCloseRequested() {
        TelepedaggiPvProfileFragment telepedaggiPvProfileFragment = this.fragment;
        TelepedaggiPvProfileFragment.Companion companion = TelepedaggiPvProfileFragment.Companion;
        TelepedaggiContractDetailModel telepedaggiContractDetailModel = telepedaggiPvProfileFragment.getProfileViewModel().contractDetail;
        // If the contract detail, its device list or a DA_VALIDARE device is missing,
        // onCloseRequested does nothing.
        if (telepedaggiContractDetailModel != null) {
            Iterable<TelepedaggiPVDeviceModel> deviceList = telepedaggiContractDetailModel.getDeviceList();
            if (deviceList != null) {
                Iterator<TelepedaggiPVDeviceModel> iterator = deviceList.iterator();
                TelepedaggiPVDeviceModel next;
                // first device still waiting for validation, or null
                do {
                    // An exhausted iterator sets next to null and breaks, so getState is only
                    // called on real elements; for example, with a first device in another state
                    // and a second one in DA_VALIDARE, the second is picked.
                    if (!iterator.hasNext()) {
                        next = null;
                        break;
                    }
                    next = iterator.next();
                } while (next.getState() != TelepedaggiDeviceStatus.DA_VALIDARE);
                TelepedaggiPVDeviceModel telepedaggiPVDeviceModel = next;
                if (telepedaggiPVDeviceModel == null) {
                    return;
                }
                this.fragment.openDeviceMonitoring(telepedaggiPVDeviceModel, null);
            }
        }
    }

    @Override // app.torledor.ui2.IbanValidationDialog.IbanValidationListener
    public final void onIbanValidated(TelepedaggiPVValidatedIbanModel telepedaggiPVValidatedIbanModel, TelepedaggiContractDetailModel telepedaggiContractDetailModel) {
        TorledorRepository torledorRepository = TorledorRepository.instance;
        // reset() runs before loadProfile, so whatever state it clears is gone before the new
        // profile request starts.
        TorledorRepository.reset();
        TelepedaggiPvProfileFragment telepedaggiPvProfileFragment = this.fragment;
        TelepedaggiPvProfileFragment.Companion companion = TelepedaggiPvProfileFragment.Companion;
        // Reloads; load errors go to the profile view model's error LiveData.
        telepedaggiPvProfileFragment.getRepository().loadProfile(this.fragment, this.fragment.getProfileViewModel().getErrorLiveData());
    }
}
