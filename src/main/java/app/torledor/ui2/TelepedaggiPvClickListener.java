/*
 * Click handler for IbanValidationDialog with a construction-time selector. 0 and 3 only reset the
 * dialog's state. 1 and 2 reset and then ask the dialog's listener to close or to open help. Any
 * other value reports a validated IBAN to the listener together with the view model's contract
 * detail. The listener may be null, and every branch that uses it checks first.
 */
package app.torledor.ui2;

import android.view.View;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVValidatedIbanModel;
import kotlin.jvm.internal.Intrinsics;

public final class TelepedaggiPvClickListener implements View.OnClickListener {

    public final int selector;
    public final IbanValidationDialog host;

    public TelepedaggiPvClickListener(IbanValidationDialog ibanValidationDialog, int i) {
        this.selector = i;
        this.host = ibanValidationDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                IbanValidationDialog ibanValidationDialog = this.host;
                IbanValidationDialog.Companion companion = IbanValidationDialog.Companion;
                Intrinsics.checkNotNullParameter(ibanValidationDialog, "this$0");
                ibanValidationDialog.resetState();
                return;
            case 1:
                IbanValidationDialog ibanValidationDialog2 = this.host;
                IbanValidationDialog.Companion companion2 = IbanValidationDialog.Companion;
                Intrinsics.checkNotNullParameter(ibanValidationDialog2, "this$0");
                ibanValidationDialog2.resetState();
                // The reset runs before the listener, so the state is already cleared when
                // onCloseRequested fires.
                IbanValidationDialog.IbanValidationListener ibanValidationListener = ibanValidationDialog2.listener;
                if (ibanValidationListener != null) {
                    ibanValidationListener.onCloseRequested();
                    return;
                }
                return;
            case 2:
                IbanValidationDialog ibanValidationDialog3 = this.host;
                IbanValidationDialog.Companion companion3 = IbanValidationDialog.Companion;
                Intrinsics.checkNotNullParameter(ibanValidationDialog3, "this$0");
                ibanValidationDialog3.resetState();
                IbanValidationDialog.IbanValidationListener ibanValidationListener2 = ibanValidationDialog3.listener;
                if (ibanValidationListener2 != null) {
                    ibanValidationListener2.onHelpRequested();
                    return;
                }
                return;
            case 3:
                IbanValidationDialog ibanValidationDialog4 = this.host;
                IbanValidationDialog.Companion companion4 = IbanValidationDialog.Companion;
                Intrinsics.checkNotNullParameter(ibanValidationDialog4, "this$0");
                ibanValidationDialog4.resetState();
                return;
            default:
                IbanValidationDialog ibanValidationDialog5 = this.host;
                IbanValidationDialog.Companion companion5 = IbanValidationDialog.Companion;
                Intrinsics.checkNotNullParameter(ibanValidationDialog5, "this$0");
                // Without a contract detail in the view model this branch does nothing, not even a
                // reset.
                TelepedaggiContractDetailModel telepedaggiContractDetailModel = ibanValidationDialog5.getViewModel().contractDetail;
                if (telepedaggiContractDetailModel != null) {
                    IbanValidationDialog.IbanValidationListener ibanValidationListener3 = ibanValidationDialog5.listener;
                    if (ibanValidationListener3 != null) {
                        // The reported model is built here from an empty string and TRUE. The
                        // listener receives it together with the contract detail.
                        ibanValidationListener3.onIbanValidated(new TelepedaggiPVValidatedIbanModel("", Boolean.TRUE), telepedaggiContractDetailModel);
                    }
                    // Here the reset comes after the listener call, the reverse of branches 1 and
                    // 2, so the listener still sees the state as it was.
                    ibanValidationDialog5.resetState();
                }
                return;
        }
    }
}
