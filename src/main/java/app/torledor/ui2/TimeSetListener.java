/*
 * Receives the time picked in the claim time picker, writes it into the claim form's time field
 * and has the fragment recheck its submit button.
 */
package app.torledor.ui2;

import kotlin.jvm.internal.Intrinsics;
import app.binding.ClaimsReplaceDeviceBinding;

public final class TimeSetListener implements TimePickerDialog2.TimeSelectionListener {
    public final TelepedaggiClaimFragment fragment;

    public TimeSetListener(TelepedaggiClaimFragment telepedaggiClaimFragment) {
        this.fragment = telepedaggiClaimFragment;
    }

    @Override // app.torledor.ui2.TimePickerDialog2.TimeSelectionListener
    public void onTimeSelected(String str) {
        Intrinsics.checkNotNullParameter(str, "time");
        ((ClaimsReplaceDeviceBinding) this.fragment.getBinding()).timeText.setText(str);
        // Runs after the text is set, so the check sees the new time.
        this.fragment.updateSubmitButton();
    }
}
