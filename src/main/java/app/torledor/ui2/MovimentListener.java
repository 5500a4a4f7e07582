/*
 * Forwards sticky-list actions on the contract status screen to the assistance form. The general
 * action opens the form with the fixed flow key FLOW_CASELLO_MANCANTE_SEE_ALL and no movement. A
 * per-row action looks up the movement at that position in the view model's allMoviments and opens
 * the form for it.
 */
package app.torledor.ui2;

import app.nav.event.NavigationEvent;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMovimentModel;
import torledor.postvendita.ui.TelepedaggiPVStickyAdapter;
import kotlin.collections.CollectionsKt;

public final class MovimentListener implements TelepedaggiPVStickyAdapter.StickyActionListener {
    public final ContractStatusFragment fragment;

    public MovimentListener(ContractStatusFragment contractStatusFragment) {
        this.fragment = contractStatusFragment;
    }

    @Override // torledor.postvendita.ui.TelepedaggiPVStickyAdapter.StickyActionListener
    public final void onAction() {
        this.fragment.postNavigationEvent(new NavigationEvent.TlpdAssistanceForm(null, "FLOW_CASELLO_MANCANTE_SEE_ALL", 1));
    }

    @Override // torledor.postvendita.ui.TelepedaggiPVStickyAdapter.StickyActionListener
    public final void onActionAt(int i) {
        ContractStatusFragment.Companion companion = ContractStatusFragment.Companion;
        // getOrNull returns null for an index outside allMoviments, for example 5 in a 3-item
        // list, so a stale position posts nothing.
        TelepedaggiPVMovimentModel telepedaggiPVMovimentModel = (TelepedaggiPVMovimentModel) CollectionsKt.getOrNull(this.fragment.getMovimentViewModel().allMoviments, i);
        if (telepedaggiPVMovimentModel != null) {
            this.fragment.postNavigationEvent(new NavigationEvent.TlpdAssistanceForm(telepedaggiPVMovimentModel, null, 2));
        }
    }
}
