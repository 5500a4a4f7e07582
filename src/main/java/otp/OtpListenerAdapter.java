/*
 * Connects the OTP widget's listener callbacks to the third registration step: each input change
 * enables or disables the continue button by the flag the widget passes, while status changes fall
 * back to the interface's default handling.
 */
package otp;


import kotlin.jvm.internal.Intrinsics;
import app.binding.OtpBinding;

import it.nornevel.move.widget.OTP;

public final class OtpListenerAdapter implements OTP.OTPListener {
    public final RegistrationStep3Fragment owner;

    @Override // it.nornevel.move.widget.OTP.OTPListener
    public void onOTPStatusChanged(OTP otp, OTP.OTPStatus oTPStatus) {
        // Delegates to the interface's default implementation, so this adapter adds nothing of its
        // own on status changes.
        OTP.OTPListener.DefaultImpls.onOTPStatusChanged(this, otp, oTPStatus);
    }

    public OtpListenerAdapter(RegistrationStep3Fragment registrationStep3Fragment) {
        this.owner = registrationStep3Fragment;
    }

    @Override // it.nornevel.move.widget.OTP.OTPListener
    public final void onOTPChanged(OTP otp, boolean z) {
        Intrinsics.checkNotNullParameter(otp, "otp");
        ((OtpBinding) this.owner.getBinding()).continueButton.setEnabled(z);
    }
}
