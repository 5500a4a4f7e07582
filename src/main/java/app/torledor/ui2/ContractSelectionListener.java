/*
 * Handles picking a contract from the list. It always collapses the list first, and only when the
 * picked id differs from the active one does it ask the contract view model to load that contract
 * and observe the result with a ContractObserver on the view lifecycle.
 */
package app.torledor.ui2;

import androidx.lifecycle.LiveData;

import torledor.postvendita.ui.ItemSelectListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for contract selection.
 */
public final class ContractSelectionListener implements ItemSelectListener {
    public final LanroTorMonitoringFragment owner;

    public ContractSelectionListener(LanroTorMonitoringFragment $owner) {
        owner = $owner;
    }

    @Override
    public void onSelect(String contractId, int contractIndex) {
        Intrinsics.checkNotNullParameter(contractId, "contractId");
        owner.collapseContractsList();
        // Reselecting the active contract only collapses the list; areEqual treats a null
        // activeContract as different from any id, so the load then runs.
        if (!Intrinsics.areEqual(contractId, owner.getContractViewModel().activeContract)) {
            final LiveData contract = owner.getContractViewModel().loadContract(owner, contractId, true);
            if (contract != null) {
                contract.observe(owner.getViewLifecycleOwner(), new ContractObserver(owner, 12));
            }
        }
    }
}
