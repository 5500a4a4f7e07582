/*
 * Applies four kinds of LiveData updates to the OTP screen of the third registration step, with
 * one observer instance per kind. Kind 0 takes an OtpState, shows or hides the continue button,
 * the restart button and the restart layout, then sets the widget's status. Kind 1 passes a timer
 * string to the widget, and kind 2 opens an error dialog when its event carries content. Any other
 * kind sets the attempts count. Every branch reaches its views through the owning fragment's
 * binding.
 */
package otp;


import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.auth.viewmodel.Active;
import app.auth.viewmodel.Completed;
import app.auth.viewmodel.Expired;
import app.auth.viewmodel.Failed;
import app.auth.viewmodel.OtpState;
import app.auth.viewmodel.Pending;
import app.binding.OtpBinding;
import app.core2.SingleEvent;
import app.dialogs.GenericErrorDialog;

import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.OTP;

import java.util.Objects;

import extensions.ViewExtensions;


public final class OtpStateObserver implements Observer {
    /**
     * Fixed at construction: 0 for the OTP state, 1 for the timer text, 2 for error events,
     * anything else for attempts; the value given to onChanged must have that kind's type, or the
     * cast throws ClassCastException.
     */
    public final int kind;
    public final RegistrationStep3Fragment owner;

    public OtpStateObserver(RegistrationStep3Fragment registrationStep3Fragment, int i) {
        this.kind = i;
        this.owner = registrationStep3Fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        RegistrationStep3Fragment registrationStep3Fragment = this.owner;
        switch (i) {
            case 0: {
                OtpState otpState = (OtpState) obj;
                RegistrationStep3Fragment.Companion companion = RegistrationStep3Fragment.Companion;
                Objects.requireNonNull(registrationStep3Fragment);
                // The first pass sets visibility: Failed and Expired hide continue and show
                // restart, Active and Completed focus the field and show continue and the restart
                // layout, and Pending hides both restart views while leaving continue as it was.
                if (Intrinsics.areEqual(otpState, Failed.INSTANCE)) {
                    Button continueButton = ((OtpBinding) registrationStep3Fragment.getBinding()).continueButton;
                    Intrinsics.checkNotNullExpressionValue(continueButton, "binding.continueButton");
                    ViewExtensions.hide(continueButton);
                    Button restartButton = ((OtpBinding) registrationStep3Fragment.getBinding()).otpRestartButton;
                    Intrinsics.checkNotNullExpressionValue(restartButton, "binding.otpRestartButton");
                    ViewExtensions.show(restartButton);
                    LinearLayout restartLayout = ((OtpBinding) registrationStep3Fragment.getBinding()).otpRestartLayout;
                    Intrinsics.checkNotNullExpressionValue(restartLayout, "binding.otpRestartLayout");
                    ViewExtensions.hide(restartLayout);
                } else if (Intrinsics.areEqual(otpState, Pending.INSTANCE)) {
                    Button restartButton = ((OtpBinding) registrationStep3Fragment.getBinding()).otpRestartButton;
                    Intrinsics.checkNotNullExpressionValue(restartButton, "binding.otpRestartButton");
                    ViewExtensions.hide(restartButton);
                    LinearLayout restartLayout = ((OtpBinding) registrationStep3Fragment.getBinding()).otpRestartLayout;
                    Intrinsics.checkNotNullExpressionValue(restartLayout, "binding.otpRestartLayout");
                    ViewExtensions.hide(restartLayout);
                } else if (Intrinsics.areEqual(otpState, Active.INSTANCE) || Intrinsics.areEqual(otpState, Completed.INSTANCE)) {
                    ((OtpBinding) registrationStep3Fragment.getBinding()).otp.focus();
                    Button continueButton = ((OtpBinding) registrationStep3Fragment.getBinding()).continueButton;
                    Intrinsics.checkNotNullExpressionValue(continueButton, "binding.continueButton");
                    ViewExtensions.show(continueButton);
                    Button restartButton = ((OtpBinding) registrationStep3Fragment.getBinding()).otpRestartButton;
                    Intrinsics.checkNotNullExpressionValue(restartButton, "binding.otpRestartButton");
                    ViewExtensions.hide(restartButton);
                    LinearLayout restartLayout = ((OtpBinding) registrationStep3Fragment.getBinding()).otpRestartLayout;
                    Intrinsics.checkNotNullExpressionValue(restartLayout, "binding.otpRestartLayout");
                    ViewExtensions.show(restartLayout);
                } else if (Intrinsics.areEqual(otpState, Expired.INSTANCE)) {
                    Button continueButton = ((OtpBinding) registrationStep3Fragment.getBinding()).continueButton;
                    Intrinsics.checkNotNullExpressionValue(continueButton, "binding.continueButton");
                    ViewExtensions.hide(continueButton);
                    Button restartButton = ((OtpBinding) registrationStep3Fragment.getBinding()).otpRestartButton;
                    Intrinsics.checkNotNullExpressionValue(restartButton, "binding.otpRestartButton");
                    ViewExtensions.show(restartButton);
                    LinearLayout restartLayout = ((OtpBinding) registrationStep3Fragment.getBinding()).otpRestartLayout;
                    Intrinsics.checkNotNullExpressionValue(restartLayout, "binding.otpRestartLayout");
                    ViewExtensions.hide(restartLayout);
                }
                // The second pass maps the state onto the widget's status; each of the five known
                // states gives exactly one status.
                OTP.OTPStatus otpStatus;
                if (Intrinsics.areEqual(otpState, Failed.INSTANCE)) {
                    otpStatus = OTP.OTPStatus.BLOCKED;
                } else if (Intrinsics.areEqual(otpState, Active.INSTANCE)) {
                    otpStatus = OTP.OTPStatus.DEFAULT;
                } else if (Intrinsics.areEqual(otpState, Pending.INSTANCE)) {
                    otpStatus = OTP.OTPStatus.COMPLETED;
                } else if (Intrinsics.areEqual(otpState, Expired.INSTANCE)) {
                    otpStatus = OTP.OTPStatus.TIMEOUT;
                } else {
                    // A null or unrecognised state changes no view in the first pass and then
                    // throws here, so no status is set.
                    if (!Intrinsics.areEqual(otpState, Completed.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    otpStatus = OTP.OTPStatus.WRONG;
                }
                ((OtpBinding) registrationStep3Fragment.getBinding()).otp.setOTPStatus(otpStatus);
                return;
            }
            case 1: {
                // Kind 1: the text goes to the widget's timer unchanged.
                String timer = (String) obj;
                RegistrationStep3Fragment.Companion companion = RegistrationStep3Fragment.Companion;
                Intrinsics.checkNotNullParameter(registrationStep3Fragment, "this$0");
                OTP otp = ((OtpBinding) registrationStep3Fragment.getBinding()).otp;
                Intrinsics.checkNotNullExpressionValue(timer, "it");
                otp.setTimer(timer);
                return;
            }
            case 2: {
                SingleEvent singleEvent = (SingleEvent) obj;
                RegistrationStep3Fragment.Companion companion = RegistrationStep3Fragment.Companion;
                Intrinsics.checkNotNullParameter(registrationStep3Fragment, "this$0");
                // A null pair opens no dialog.
                Pair pair = (Pair) singleEvent.getContentIfNotHandled();
                if (pair != null) {
                    GenericErrorDialog.Companion dialogCompanion = GenericErrorDialog.Companion;
                    String title = (String) pair.getFirst();
                    String message = (String) pair.getSecond();
                    String string = registrationStep3Fragment.getString(R.string.close_text);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.close_text)");
                    // The pair's first element becomes the dialog title and its second the
                    // message, with the close text as the button label.
                    GenericErrorDialog dialog = dialogCompanion.newInstance(dialogCompanion, null, title, message, string, null, null, null, 112);
                    // Both buttons of this dialog only dismiss it, through RestartDialogCallback.
                    dialog.listener = new RestartDialogCallback();
                    dialog.show(registrationStep3Fragment.getChildFragmentManager(), GenericErrorDialog.TAG);
                    return;
                }
                return;
            }
            default: {
                Integer attempts = (Integer) obj;
                RegistrationStep3Fragment.Companion companion = RegistrationStep3Fragment.Companion;
                Intrinsics.checkNotNullParameter(registrationStep3Fragment, "this$0");
                OTP otp = ((OtpBinding) registrationStep3Fragment.getBinding()).otp;
                Intrinsics.checkNotNullExpressionValue(attempts, "it");
                // Any kind other than 0, 1 and 2 expects an Integer count, which is passed to the
                // widget unchanged.
                otp.setAttempts(attempts);
                return;
            }
        }
    }
}
