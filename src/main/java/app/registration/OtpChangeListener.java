/*
 * Listener for the OTP widget of registration step 5: change events drive the continue button, and
 * status events fall through to the interface's default behaviour.
 */
package app.registration;

import it.nornevel.move.widget.OTP;

import kotlin.jvm.internal.Intrinsics;

/**
 * Enables the step 5 continue button exactly when the OTP widget reports a true status.
 */
public final class OtpChangeListener implements OTP.OTPListener {
    public final RegistrationStep5Fragment fragment;

    @Override
    public final void onOTPChanged(OTP otp, boolean status) {
        Intrinsics.checkNotNullParameter(otp, "otp");
        // A false status disables the button again, so it tracks each change.
        this.fragment.getBinding().registrationContinueButton.setEnabled(status);
    }

    @Override
    public void onOTPStatusChanged(OTP otp, OTP.OTPStatus oTPStatus) {
        // Delegates to the Kotlin DefaultImpls of OTPListener, adding nothing of its own.
        OTP.OTPListener.DefaultImpls.onOTPStatusChanged(this, otp, oTPStatus);
    }

    public OtpChangeListener(RegistrationStep5Fragment registrationStep5Fragment) {
        this.fragment = registrationStep5Fragment;
    }
}
