/*
 * Handles clicks on a BluetoothPromptFragment's buttons, with kind picking the action. Kind 0
 * dismisses the prompt. Only when its host is MissingMandatoryDataActivity does it also set result
 * code 1 with a RELOAD_USER extra and cancel that activity. Any other kind routes the click to
 * onDialogBackPressed.
 */
package missing.data.actions;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialog.BaseDialogFragment;


import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity;

public final /* synthetic */ class MandatoryDataClickListener implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ BluetoothPromptFragment owner;

    public /* synthetic */ MandatoryDataClickListener(BluetoothPromptFragment bluetoothPromptFragment, int i) {
        this.kind = i;
        this.owner = bluetoothPromptFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Stays null unless the host passes the instanceof check below, so other hosts get only
        // the dismiss.
        MissingMandatoryDataActivity missingMandatoryDataActivity = null;
        switch (this.kind) {
            case 0:
                BluetoothPromptFragment bluetoothPromptFragment = this.owner;
                int i = BluetoothPromptFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(bluetoothPromptFragment, "this$0");
                bluetoothPromptFragment.dismiss();
                FragmentActivity activity = bluetoothPromptFragment.getActivity();
                if (activity instanceof MissingMandatoryDataActivity) {
                    missingMandatoryDataActivity = (MissingMandatoryDataActivity) activity;
                }
                if (missingMandatoryDataActivity != null) {
                    Intent intent = new Intent();
                    intent.putExtra("RELOAD_USER", "RELOAD_USER");
                    // The result is set before cancelAndFinish runs, so it is already in place if
                    // that call finishes the activity.
                    missingMandatoryDataActivity.setResult(1, intent);
                    missingMandatoryDataActivity.cancelAndFinish();
                    return;
                }
                return;
            default:
                BaseDialogFragment baseDialogFragment = this.owner;
                int i2 = BluetoothPromptFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(baseDialogFragment, "this$0");
                // The owner is used through its BaseDialogFragment type and gets a null argument.
                baseDialogFragment.onDialogBackPressed(null);
                return;
        }
    }
}
