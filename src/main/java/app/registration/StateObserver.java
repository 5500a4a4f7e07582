/*
 * One LiveData observer class serves four streams of the email OTP step, chosen by the action code
 * given at construction. Action 0 turns an OtpState into the visibility of the continue button,
 * the restart link and the new-OTP container, and sets the OTP widget's status. Action 1 passes a
 * timer string to the widget, action 2 shows an error dialog from a pair of strings, and any other
 * action sets the widget's attempt count. Each branch casts the emitted value to its own type, so
 * each observer must be attached to the stream that matches its action.
 */
package app.registration;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.core2.SingleEvent;
import app.binding.OtpFragmentBinding;
import app.dialogs.GenericErrorDialog;
import kotlin.NoWhenBranchMatchedException;
import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.OTP;
import app.auth.viewmodel.Active;
import app.auth.viewmodel.Completed;
import app.auth.viewmodel.Expired;
import app.auth.viewmodel.Failed;
import app.auth.viewmodel.OtpState;
import app.auth.viewmodel.Pending;
import extensions.ViewExtensions;

import java.util.Objects;

public final class StateObserver implements Observer {
    /**
     * 0 expects an OtpState, 1 a timer String, 2 a SingleEvent holding a Pair of Strings, and any
     * other value an Integer attempt count.
     */
    public final int action;
    public final RegistrationStep3Fragment fragment;

    public StateObserver(RegistrationStep3Fragment registrationStep3Fragment, int i) {
        this.action = i;
        this.fragment = registrationStep3Fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.action) {
            case 0:
                RegistrationStep3Fragment this$0 = this.fragment;
                OtpState state = (OtpState) obj;
                RegistrationStep3Fragment.Companion companion = RegistrationStep3Fragment.Companion;
                Objects.requireNonNull(this$0);
                // Visibility by state: Failed and Expired hide the button, show restart and hide
                // the container. Pending hides restart and the container but leaves the button as
                // it was. Active and Completed focus the OTP field and show all three.
                if (Intrinsics.areEqual(state, Failed.INSTANCE)) {
                    Button button = ((OtpFragmentBinding) this$0.getBinding()).registrationContinueButton;
                    Intrinsics.checkNotNullExpressionValue(button, "binding.registrationContinueButton");
                    ViewExtensions.hide(button);
                    TextView textView = ((OtpFragmentBinding) this$0.getBinding()).registrationEmailOtpRestart;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.registrationEmailOtpRestart");
                    ViewExtensions.show(textView);
                    LinearLayout linearLayout = ((OtpFragmentBinding) this$0.getBinding()).askNewOtpStaticContainer;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.askNewOtpStaticContainer");
                    ViewExtensions.hide(linearLayout);
                } else if (Intrinsics.areEqual(state, Pending.INSTANCE)) {
                    TextView textView2 = ((OtpFragmentBinding) this$0.getBinding()).registrationEmailOtpRestart;
                    Intrinsics.checkNotNullExpressionValue(textView2, "binding.registrationEmailOtpRestart");
                    ViewExtensions.hide(textView2);
                    LinearLayout linearLayout2 = ((OtpFragmentBinding) this$0.getBinding()).askNewOtpStaticContainer;
                    Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.askNewOtpStaticContainer");
                    ViewExtensions.hide(linearLayout2);
                } else if (Intrinsics.areEqual(state, Active.INSTANCE) || Intrinsics.areEqual(state, Completed.INSTANCE)) {
                    ((OtpFragmentBinding) this$0.getBinding()).registrationEmailOtp.focus();
                    Button button2 = ((OtpFragmentBinding) this$0.getBinding()).registrationContinueButton;
                    Intrinsics.checkNotNullExpressionValue(button2, "binding.registrationContinueButton");
                    ViewExtensions.show(button2);
                    TextView textView3 = ((OtpFragmentBinding) this$0.getBinding()).registrationEmailOtpRestart;
                    Intrinsics.checkNotNullExpressionValue(textView3, "binding.registrationEmailOtpRestart");
                    ViewExtensions.show(textView3);
                    LinearLayout linearLayout3 = ((OtpFragmentBinding) this$0.getBinding()).askNewOtpStaticContainer;
                    Intrinsics.checkNotNullExpressionValue(linearLayout3, "binding.askNewOtpStaticContainer");
                    ViewExtensions.show(linearLayout3);
                } else if (Intrinsics.areEqual(state, Expired.INSTANCE)) {
                    Button button3 = ((OtpFragmentBinding) this$0.getBinding()).registrationContinueButton;
                    Intrinsics.checkNotNullExpressionValue(button3, "binding.registrationContinueButton");
                    ViewExtensions.hide(button3);
                    TextView textView4 = ((OtpFragmentBinding) this$0.getBinding()).registrationEmailOtpRestart;
                    Intrinsics.checkNotNullExpressionValue(textView4, "binding.registrationEmailOtpRestart");
                    ViewExtensions.show(textView4);
                    LinearLayout linearLayout4 = ((OtpFragmentBinding) this$0.getBinding()).askNewOtpStaticContainer;
                    Intrinsics.checkNotNullExpressionValue(linearLayout4, "binding.askNewOtpStaticContainer");
                    ViewExtensions.hide(linearLayout4);
                }
                // The status is set after the visibility step. The chain covers the five known
                // states and throws NoWhenBranchMatchedException for any other value, including
                // null, which the visibility step has already passed over without effect.
                OTP otpInput = ((OtpFragmentBinding) this$0.getBinding()).registrationEmailOtp;
                OTP.OTPStatus status;
                if (Intrinsics.areEqual(state, Failed.INSTANCE)) {
                    status = OTP.OTPStatus.BLOCKED;
                } else if (Intrinsics.areEqual(state, Active.INSTANCE)) {
                    status = OTP.OTPStatus.DEFAULT;
                } else if (Intrinsics.areEqual(state, Pending.INSTANCE)) {
                    status = OTP.OTPStatus.COMPLETED;
                } else if (Intrinsics.areEqual(state, Expired.INSTANCE)) {
                    status = OTP.OTPStatus.TIMEOUT;
                } else {
                    if (!Intrinsics.areEqual(state, Completed.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    status = OTP.OTPStatus.WRONG;
                }
                otpInput.setOTPStatus(status);
                return;
            case 1:
                RegistrationStep3Fragment this$02 = this.fragment;
                String it = (String) obj;
                RegistrationStep3Fragment.Companion companion2 = RegistrationStep3Fragment.Companion;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                OTP oTP = ((OtpFragmentBinding) this$02.getBinding()).registrationEmailOtp;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // The timer text arrives already as a string and is passed to the widget
                // unchanged; a null value fails the check just above.
                oTP.setTimer(it);
                return;
            case 2:
                Fragment this_with = this.fragment;
                SingleEvent singleEvent = (SingleEvent) obj;
                RegistrationStep3Fragment.Companion companion3 = RegistrationStep3Fragment.Companion;
                Intrinsics.checkNotNullParameter(this_with, "this$0");
                // A null result means there is nothing new to show, and no dialog is created.
                Pair pair = (Pair) singleEvent.getContentIfNotHandled();
                if (pair == null) {
                    return;
                }
                DialogDismissListener2 listener = new DialogDismissListener2();
                GenericErrorDialog.Companion newInstance = GenericErrorDialog.Companion;
                String first = (String) pair.getFirst();
                String second = (String) pair.getSecond();
                String string = this_with.getString(R.string.close_text);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.close_text)");
                // The pair's two strings and the localised close label are passed in; the other
                // arguments are null, and the final integer is passed as given.
                GenericErrorDialog newInstance2 = GenericErrorDialog.Companion.newInstance(newInstance, null, first, second, string, null, null, null, 112);
                // The listener is set before show, so both buttons dismiss the dialog.
                newInstance2.listener = listener;
                // The dialog is shown in this fragment's child fragment manager under
                // GenericErrorDialog.TAG.
                newInstance2.show(this_with.getChildFragmentManager(), GenericErrorDialog.TAG);
                return;
            default:
                RegistrationStep3Fragment this$03 = this.fragment;
                Integer num = (Integer) obj;
                RegistrationStep3Fragment.Companion companion4 = RegistrationStep3Fragment.Companion;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                OTP oTP2 = ((OtpFragmentBinding) this$03.getBinding()).registrationEmailOtp;
                Intrinsics.checkNotNullExpressionValue(num, "it");
                // A null Integer fails the check above before it is unboxed.
                oTP2.setAttempts(num.intValue());
                return;
        }
    }
}
