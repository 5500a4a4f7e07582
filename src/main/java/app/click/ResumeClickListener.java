/*
 * Turns a click on a pending contract's button into a call to the holder's `onAction` function. It
 * passes an action chosen by the construction-time code and the contract's id. The contract is
 * captured when the listener is built, so each bind must create a new listener.
 */
package app.click;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.view.View;

import it.nornevel.move.core.home.ui.ContractAdapter;
import it.nornevel.move.core.home.ui.ContractAdapter.ContractAction;
import it.nornevel.move.core.teletoll.model.TorledorContract;

public final class ResumeClickListener implements View.OnClickListener {

    public final int action;
    public final ContractAdapter.PendingViewHolder presenter;
    public final TorledorContract item;

    @Override
    public final void onClick(View view) {
        // Default used when the contract has no id: the callback then gets an empty string rather
        // than null.
        String str = "";
        // Code 0 sends DELETE_RESTART, and any other code sends RESUME. For example, code 1 with
        // id "A1" calls onAction(RESUME, "A1").
        switch (this.action) {
            case 0:
                final ContractAdapter.PendingViewHolder presenter = this.presenter;
                final TorledorContract item = this.item;
                Function2<ContractAction, String, Unit> function3 = presenter.onAction;
                ContractAction contractAction = ContractAction.DELETE_RESTART;
                String id = item.getId();
                if (id != null) {
                    str = id;
                    }
                function3.invoke(contractAction, str);
                return;
            default:
                final ContractAdapter.PendingViewHolder presenter2 = this.presenter;
                final TorledorContract item2 = this.item;
                Function2<ContractAction, String, Unit> function32 = presenter2.onAction;
                ContractAction contractAction2 = ContractAction.RESUME;
                String id2 = item2.getId();
                if (id2 != null) {
                    str = id2;
                    }
                function32.invoke(contractAction2, str);
                return;
        }
    }

    public ResumeClickListener(ContractAdapter.PendingViewHolder presenter, TorledorContract item, int action) {
        this.action = action;
        this.presenter = presenter;
        this.item = item;
    }
}
