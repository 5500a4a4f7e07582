/*
 * Handles the actions of the single pending card that TopBarObserver shows for one suspended
 * widget. Only two actions do anything. Ordinal 1 deletes the widget and passes a
 * TopBarRefreshAction callback; ordinal 2 starts Torledor. The contract id is cast but never
 * stored, and every other action is ignored.
 */
package app.home;



import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.torledor.vm.TorledorViewModel;


import it.nornevel.move.core.home.HomeTopBarFragment;
import it.nornevel.move.core.home.ui.ContractAdapter;

public final class TopBarContractActionHandler extends Lambda implements Function2 {

    public final HomeTopBarFragment fragment;

    public TopBarContractActionHandler(HomeTopBarFragment fragment){
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object action, Object contractId){
        // A non-ContractAction first argument or a non-String second argument throws here; a null
        // action fails the next check.
        final ContractAdapter.ContractAction action2 = (ContractAdapter.ContractAction) action;
        final String contractId2 = (String) contractId;
        Intrinsics.checkNotNullParameter(action2, "action");
        // Dispatch depends on enum position, so reordering the ContractAction constants changes
        // the behaviour.
        final int ordinal = action2.ordinal();
        if(ordinal != 1){
            if(ordinal == 2){
                final HomeTopBarFragment fragment2 = this.fragment;
                int defaultIndex = HomeTopBarFragment.DEFAULT_INDEX;
                fragment2.startTorledor();
            }
        }else{
            final HomeTopBarFragment fragment3 = this.fragment;
            int defaultIndex = HomeTopBarFragment.DEFAULT_INDEX;
            final TorledorViewModel primaryViewModel = fragment3.getWidgetViewModel();
            final HomeTopBarFragment fragment5 = this.fragment;
            primaryViewModel.deleteWidget(fragment5, new TopBarRefreshAction(fragment5));
        }
        return Unit.INSTANCE;
    }
}
