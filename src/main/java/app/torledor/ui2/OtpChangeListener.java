/*
 * Keeps the IBAN change dialog's confirm button enabled only while the OTP input reports a valid
 * code. Status changes go to the interface's default implementation.
 */
package app.torledor.ui2;

import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.OTP;

import app.binding.ModifyIbanBinding;
import kotlin.jvm.internal.Intrinsics;

public final class OtpChangeListener implements OTP.OTPListener {
    public final TelepedaggiModifyIbanDialogFragment owner;

    public OtpChangeListener(TelepedaggiModifyIbanDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onOTPChanged(OTP otp, boolean isValid) {
        Intrinsics.checkNotNullParameter(otp, "otp");
        ViewBinding binding = this.owner.binding;
        // Throws if the dialog's binding is null when the OTP changes, so the button is never
        // touched without a binding.
        Intrinsics.checkNotNull(binding);
        ((Button) ((ModifyIbanBinding) binding).confirmContainer.confirmButton).setEnabled(isValid);
    }

    @Override
    public void onOTPStatusChanged(OTP otp, OTP.OTPStatus oTPStatus) {
        OTP.OTPListener.DefaultImpls.onOTPStatusChanged(this, otp, oTPStatus);
    }
}
