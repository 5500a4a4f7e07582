/*
 * Turns a click on an incomplete contract's button into a call to the holder's `onAction`
 * function. The action is chosen by an integer code fixed at construction, and the contract id
 * goes with it. The contract is captured when the listener is created, so it reflects the item
 * bound at that time.
 */
package app.click;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.view.View;

import it.nornevel.move.core.home.ui.ContractAdapter;
import it.nornevel.move.core.home.ui.ContractAdapter.ContractAction;
import it.nornevel.move.core.teletoll.model.TorledorContract;

public final class ValidateClickListener implements View.OnClickListener {

    public final int action;
    public final ContractAdapter.IncompleteViewHolder presenter;
    public final TorledorContract item;

    @Override
    public final void onClick(View view) {
        // Used when the contract id is null, so `onAction` always receives a non-null string.
        String str = "";
        // Code 0 asks for IBAN validation, and any other code asks for device validation. For
        // example, code 2 with id "C9" calls onAction(VALIDATE_DEVICE, "C9").
        switch (this.action) {
            case 0:
                final ContractAdapter.IncompleteViewHolder presenter = this.presenter;
                final TorledorContract item = this.item;
                Function2<ContractAction, String, Unit> function3 = presenter.onAction;
                ContractAction contractAction = ContractAction.VALIDATE_IBAN;
                String id = item.getId();
                if (id != null) {
                    str = id;
                    }
                function3.invoke(contractAction, str);
                return;
            default:
                final ContractAdapter.IncompleteViewHolder presenter2 = this.presenter;
                final TorledorContract item2 = this.item;
                Function2<ContractAction, String, Unit> function32 = presenter2.onAction;
                ContractAction contractAction2 = ContractAction.VALIDATE_DEVICE;
                String id2 = item2.getId();
                if (id2 != null) {
                    str = id2;
                    }
                function32.invoke(contractAction2, str);
                return;
        }
    }

    public ValidateClickListener(ContractAdapter.IncompleteViewHolder presenter, TorledorContract item, int action) {
        this.action = action;
        this.presenter = presenter;
        this.item = item;
    }
}
