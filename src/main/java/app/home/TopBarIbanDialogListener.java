/*
 * Receives the IBAN validation dialog's callbacks for the top bar fragment and turns them into
 * navigation events or view model updates. On close, it opens device validation only when the
 * after-sales contract detail has a device still waiting for validation.
 */
package app.home;

import it.nornevel.move.core.home.HomeTopBarFragment;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiDeviceStatus;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVValidatedIbanModel;

import java.util.Iterator;
import java.util.List;

import app.nav.event.NavigationEvent;

import app.torledor.ui2.IbanValidationDialog;

import app.dialog.NavigableFragment;

public final class TopBarIbanDialogListener implements IbanValidationDialog.IbanValidationListener {

    /**
     * Fragment used as the navigation target and as the source of the after-sales and widget view
     * models.
     */
    public final HomeTopBarFragment fragment;

    public TopBarIbanDialogListener(HomeTopBarFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onBackPressed(){
        // Back from the dialog becomes the IBAN primary-action navigation event.
        final NavigableFragment fragment2 = this.fragment;
        NavigationEvent.IbanPrimaryAction instance = NavigationEvent.IbanPrimaryAction.INSTANCE;
        int defaultIndex = HomeTopBarFragment.DEFAULT_INDEX;
        fragment2.navigate(instance);
    }

    @Override
    public void onHelpRequested(){
        final NavigableFragment fragment2 = this.fragment;
        // The assistance form event is built with two null fields and the constructor's third
        // argument fixed at 3.
        final NavigationEvent.TlpdAssistanceForm assistanceForm = new NavigationEvent.TlpdAssistanceForm(null, null, 3);
        int defaultIndex = HomeTopBarFragment.DEFAULT_INDEX;
        fragment2.navigate(assistanceForm);
    }

    @Override
    public void onCloseRequested(){
        // With no contract detail or no device list on the after-sales view model, closing the
        // dialog does nothing.
        final TelepedaggiContractDetailModel contractDetail = HomeTopBarFragment.getAfterSalesViewModel(this.fragment).contractDetail;
        if(contractDetail != null){
            final List<TelepedaggiPVDeviceModel> list = contractDetail.getDeviceList();
            if(list != null){
                final Iterator<TelepedaggiPVDeviceModel> iterator = list.iterator();
                TelepedaggiPVDeviceModel currentObject;
                // First device still waiting for validation, or null.
                do{
                    if(!iterator.hasNext()){
                        currentObject = null;
                        break;
                    }
                    currentObject = iterator.next();
                }while(currentObject.getState() != TelepedaggiDeviceStatus.DA_VALIDARE);
                // Navigation happens only when at least one device is in DA_VALIDARE state;
                // devices in any other state are skipped.
                if(currentObject != null){
                    fragment.navigate(NavigationEvent.OpenDeviceValidation.INSTANCE);
                }
            }
        }
    }

    @Override
    public void onIbanValidated(TelepedaggiPVValidatedIbanModel validatedData, TelepedaggiContractDetailModel modConvenzione){
        final HomeTopBarFragment fragment2 = this.fragment;
        int defaultIndex = HomeTopBarFragment.DEFAULT_INDEX;
        // Only the updated contract detail is passed on; the widget view model's updateDetail
        // receives it so the top bar shows the validated data.
        fragment2.getWidgetViewModel().updateDetail(modConvenzione);
    }
}
