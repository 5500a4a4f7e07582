/*
 * Hands a filter selection from the movement filter dialog to the contract status fragment by
 * posting it on the after-sales view model's movement filter LiveData, whose observers receive it
 * on the main thread.
 */
package app.torledor.ui2;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiFilterMovementSelectionModel;

public final class FilterSelectionForwarder implements TelepedaggiFilterMovementFragment.FilterSelectionListener {
    public final ContractStatusFragment fragment;

    public FilterSelectionForwarder(ContractStatusFragment contractStatusFragment) {
        this.fragment = contractStatusFragment;
    }

    @Override // app.torledor.ui2.TelepedaggiFilterMovementFragment.FilterSelectionListener
    public void onFilterSelected(TelepedaggiFilterMovementSelectionModel telepedaggiFilterMovementSelectionModel) {
        ContractStatusFragment.Companion companion = ContractStatusFragment.Companion;
        // postValue delivers later; if two selections are posted before delivery, observers get
        // only the last one.
        this.fragment.getAfterSalesViewModel().movementFilterLiveData.postValue(telepedaggiFilterMovementSelectionModel);
    }
}
