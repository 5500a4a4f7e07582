/*
 * Handles the actions fired by the top bar contract cards; TopBarObserver passes it to the
 * ContractAdapter it builds for the full contract list. Given an action and an optional contract
 * id, it first hands a non-null id to LanroTorContractApi. It then picks the work by the action's
 * ordinal: open the Torledor tab, delete the widget, start Torledor, show the IBAN dialog, or open
 * device validation. The three contract-specific actions also store the id, or an empty string, as
 * the after-sales view model's active contract before acting.
 */
package app.home;



import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.nav.event.NavigationEvent;

import app.torledor.vm.TorledorViewModel;


import it.nornevel.move.core.BaseActivity.TabDestination;
import it.nornevel.move.core.home.HomeActivity;
import it.nornevel.move.core.home.HomeTopBarFragment;
import it.nornevel.move.core.home.ui.ContractAdapter;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPaymentIbanModel;

import java.util.Iterator;
import java.util.List;

import app.torledor.ui2.IbanValidationDialog;

import torledor.offers.TelepedaggiAfterSalesViewModel;

import torledor.postvendita.LanroTorContractApi;

public final class TopBarActionHandler extends Lambda implements Function2 {

    /**
     * Fragment whose view models, navigation and host activity each handled action works through;
     * it is the only state the handler keeps.
     */
    public final HomeTopBarFragment fragment;

    public TopBarActionHandler(HomeTopBarFragment fragment){
        super(2);
        this.fragment = fragment;
    }

    /**
     * The arguments arrive untyped from Function2: the first must be a ContractAction and the
     * second a String or null, or the casts throw, and a null action fails the not-null check.
     * Ordinals 0 to 4 are handled and any other does nothing; the result is Unit in every case.
     */
    @Override
    public Object invoke(Object action, Object contractId){
        final ContractAdapter.ContractAction action2 = (ContractAdapter.ContractAction) action;
        final String contractId2 = (String) contractId;
        Intrinsics.checkNotNullParameter(action2, "action");
        // A null id skips this call, so LanroTorContractApi is not given any contract for that
        // tap.
        if(contractId2 != null){
            final LanroTorContractApi api = LanroTorContractApi.INSTANCE;
            LanroTorContractApi.setContractId(contractId2);
        }
        // Branching is on enum position, so reordering the ContractAction constants changes which
        // branch each action takes.
        final int ordinal = action2.ordinal();
        if(ordinal != 0){
            if(ordinal != 1){
                if(ordinal != 2){
                    if(ordinal != 3){
                        if(ordinal == 4){
                            // Ordinal 4 stores the active contract before navigating to device
                            // validation.
                            HomeTopBarFragment.getAfterSalesViewModel(this.fragment).setActiveContract((contractId2 != null) ? contractId2 : "");
                            this.fragment.navigate(NavigationEvent.OpenDeviceValidation.INSTANCE);
                        }
                    }else{
                        // Ordinal 3 sets the active contract first, then looks for the detail
                        // whose id equals the after-sales view model's contract id.
                        HomeTopBarFragment.getAfterSalesViewModel(this.fragment).setActiveContract((contractId2 != null) ? contractId2 : "");
                        final HomeTopBarFragment fragment = this.fragment;
                        final List<TelepedaggiContractDetailModel> list = (List<TelepedaggiContractDetailModel>) fragment.getWidgetViewModel().getDetailListState().getValue();
                        // If the widget view model's detail list holds no value yet, no dialog is
                        // shown.
                        if(list != null){
                            final Iterator<TelepedaggiContractDetailModel> iterator = list.iterator();
                            TelepedaggiContractDetailModel currentObject;
                            // First contract matching the active contract id, or null.
                            do{
                                if(!iterator.hasNext()){
                                    currentObject = null;
                                    break;
                                }
                                currentObject = iterator.next();
                            }while(!Intrinsics.areEqual(currentObject.getContractId(), ((TelepedaggiAfterSalesViewModel) fragment.afterSalesViewModelDelegate.getValue()).getContractId()));
                            final TelepedaggiContractDetailModel detail = currentObject;
                            // With no matching detail the tap does nothing.
                            if(detail != null){
                                final IbanValidationDialog.Companion companion = IbanValidationDialog.Companion;
                                final TelepedaggiPaymentIbanModel iban = detail.getPaymentIban();
                                String iban2 = null;
                                if(iban != null){
                                    iban2 = iban.getIban();
                                }
                                final String ibanValue = iban2;
                                // A missing payment IBAN or IBAN string becomes an empty string;
                                // for example, a detail whose getPaymentIban() is null yields
                                // newInstance("", false).
                                final IbanValidationDialog ibanDialog = companion.newInstance((ibanValue != null) ? ibanValue : "", false);
                                // The listener routes the dialog's back, help, close and validated
                                // callbacks to the same fragment.
                                ibanDialog.setListener(new TopBarIbanDialogListener(fragment));
                                ibanDialog.show(fragment.requireActivity().getSupportFragmentManager(), "TorledorPostVenditaMonitoraggioIbanDialog");
                            }
                        }
                    }
                }else{
                    final HomeTopBarFragment fragment2 = this.fragment;
                    int defaultIndex = HomeTopBarFragment.DEFAULT_INDEX;
                    fragment2.startTorledor();
                }
            }else{
                final HomeTopBarFragment fragment3 = this.fragment;
                int defaultIndex = HomeTopBarFragment.DEFAULT_INDEX;
                final TorledorViewModel primaryViewModel = fragment3.getWidgetViewModel();
                final HomeTopBarFragment fragment5 = this.fragment;
                // Ordinal 1 deletes the widget through the widget view model and passes a
                // TopBarReloadAction, which resets the fragment and starts Torledor when invoked.
                primaryViewModel.deleteWidget(fragment5, new TopBarReloadAction(fragment5));
            }
        }else{
            // Ordinal 0 stores the active contract and switches the host to the Torledor tab; the
            // cast throws if the host activity is not a HomeActivity.
            HomeTopBarFragment.getAfterSalesViewModel(this.fragment).setActiveContract((contractId2 != null) ? contractId2 : "");
            ((HomeActivity) this.fragment.requireActivity()).selectTab(TabDestination.TORLEDOR);
        }
        return Unit.INSTANCE;
    }
}
