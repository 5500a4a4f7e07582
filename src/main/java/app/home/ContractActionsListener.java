/*
 * Handles the IBAN validation dialog's callbacks for a LiveFragment, turning back, close and help
 * requests into navigation events on that fragment. A validated IBAN instead pushes the new
 * contract detail into the activity-scoped top-bar widget view model. The close callback reads the
 * contract detail already held by the fragment's torledor view model, so it does nothing until
 * that detail and its device list are loaded.
 */
package app.home;

import app.nav.event.NavigationEvent;
import app.torledor.ui2.IbanValidationDialog;
import it.nornevel.move.core.home.HomeTopBarFragment;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiDeviceStatus;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVValidatedIbanModel;

import java.util.Iterator;

public final class ContractActionsListener implements IbanValidationDialog.IbanValidationListener {
    /**
     * The fragment that every callback navigates through and whose view models the callbacks read.
     */
    public final LiveFragment fragment;

    public ContractActionsListener(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    @Override // app.torledor.ui2.IbanValidationDialog.IbanValidationListener
    public void onBackPressed() {
        // Back is delegated to the fragment's own navigate with the singleton Back event; the
        // dialog state is not inspected.
        this.fragment.navigate(NavigationEvent.Back.INSTANCE);
    }

    @Override // app.torledor.ui2.IbanValidationDialog.IbanValidationListener
    public void onCloseRequested() {
        Iterable deviceList;
        Object next;
        // contractDetail can be null before the contract has loaded; the early return below covers
        // that and a null device list alike.
        TelepedaggiContractDetailModel telepedaggiContractDetailModel = LiveFragment.getTorledorViewModel(this.fragment).contractDetail;
        if (telepedaggiContractDetailModel == null || (deviceList = telepedaggiContractDetailModel.getDeviceList()) == null) {
            return;
        }
        // only navigate when a device is still waiting for validation
        Iterator it2 = deviceList.iterator();
        // Linear first-match search: next ends as the first device in DA_VALIDARE state, or null
        // once the iterator runs out. For example, with three devices where only the second is
        // DA_VALIDARE, the loop breaks on the second and never reads the third.
        while (true) {
            if (!it2.hasNext()) {
                next = null;
                break;
            } else {
                next = it2.next();
                if (((TelepedaggiPVDeviceModel) next).getState() == TelepedaggiDeviceStatus.DA_VALIDARE) {
                    break;
                }
            }
        }
        // With no waiting device, closing leaves the user where they are; an empty device list
        // also ends here, because the search above then yields null.
        if (((TelepedaggiPVDeviceModel) next) == null) {
            return;
        }
        this.fragment.navigate(NavigationEvent.DeviceValidation.INSTANCE);
    }

    @Override // app.torledor.ui2.IbanValidationDialog.IbanValidationListener
    public void onHelpRequested() {
        // The assistance form event is built only from the two null arguments and 3; no contract
        // or device data from this listener goes into it.
        this.fragment.navigate(new NavigationEvent.TlpdAssistanceForm(null, null, 3));
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so this
     * callback relies on arriving while the fragment is still attached.
     */
    @Override // app.torledor.ui2.IbanValidationDialog.IbanValidationListener
    public void onIbanValidated(TelepedaggiPVValidatedIbanModel telepedaggiPVValidatedIbanModel, TelepedaggiContractDetailModel telepedaggiContractDetailModel) {
        // the top bar's, whose contract details the live rows show (as TopBarIbanDialogListener updates it)
        HomeTopBarFragment.widgetViewModelOf(this.fragment.requireActivity()).updateDetail(telepedaggiContractDetailModel);
    }
}
