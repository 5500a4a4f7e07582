/*
 * Connects the OTP widget to RegistrationStep3Fragment's continue button: the button's enabled
 * state follows the flag the widget reports on every change. Status changes fall through to the
 * interface's default implementation.
 */
package app.registration;

import kotlin.jvm.internal.Intrinsics;
import app.binding.OtpFragmentBinding;
import it.nornevel.move.widget.OTP;

public final class OtpListener implements OTP.OTPListener {
    public final RegistrationStep3Fragment this_with;

    public OtpListener(RegistrationStep3Fragment registrationStep3Fragment) {
        this.this_with = registrationStep3Fragment;
    }

    @Override // it.nornevel.move.widget.OTP.OTPListener
    public final void onOTPChanged(OTP otp, boolean flg) {
        // The widget argument is only null-checked; the flag alone decides whether the button is
        // enabled.
        Intrinsics.checkNotNullParameter(otp, "$noName_0");
        ((OtpFragmentBinding) this.this_with.getBinding()).registrationContinueButton.setEnabled(flg);
    }

    @Override // it.nornevel.move.widget.OTP.OTPListener
    public void onOTPStatusChanged(OTP otpStatus, OTP.OTPStatus oTPStatus) {
        OTP.OTPListener.DefaultImpls.onOTPStatusChanged(this, otpStatus, oTPStatus);
    }
}
