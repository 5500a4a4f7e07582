/*
 * LiveData observer for the fifth registration step's OTP screen, with the type chosen at
 * construction deciding which stream it handles. Type 0 receives an OtpState and toggles the
 * continue button, the restart link and the ask-new-OTP container, then sets the OTP widget's
 * status. Type 1 forwards a timer string to the widget. Type 2 shows an error dialog for a title
 * and message pair, and every other type forwards an attempt count.
 */
package app.registration;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.auth.viewmodel.Active;
import app.auth.viewmodel.Expired;
import app.auth.viewmodel.Failed;
import app.auth.viewmodel.OtpState;
import app.auth.viewmodel.Pending;
import app.auth.viewmodel.Completed;
import app.binding.FragmentRegistrationStep5Binding;
import app.core2.SingleEvent;
import app.dialogs.GenericErrorDialog;


import kotlin.NoWhenBranchMatchedException;

import it.nornevel.move.R;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.OTP;

import java.util.Objects;


import extensions.ViewExtensions;

public final class StateObserver2 implements Observer {

    /**
     * 0 expects OtpState, 1 a String, 2 a SingleEvent holding a Pair, anything else an Integer;
     * the cast in each branch throws ClassCastException for another value type.
     */
    public final int type;
    public final RegistrationStep5Fragment fragment;

    public StateObserver2(RegistrationStep5Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                RegistrationStep5Fragment owner = fragment;
                OtpState it = (OtpState) obj;
                RegistrationStep5Fragment.Companion companion = RegistrationStep5Fragment.Companion;
                Objects.requireNonNull(owner);
                // Failed hides the continue button and the ask-new-OTP container but shows the
                // restart link.
                if (Intrinsics.areEqual(it, Failed.INSTANCE)) {
                    Button button = ((FragmentRegistrationStep5Binding) owner.getBinding()).registrationContinueButton;
                    Intrinsics.checkNotNullExpressionValue(button, "binding.registrationContinueButton");
                    ViewExtensions.hide(button);
                    TextView textView = ((FragmentRegistrationStep5Binding) owner.getBinding()).registrationCellulareOtpRestart;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.registrationCellulareOtpRestart");
                    ViewExtensions.show(textView);
                    LinearLayout linearLayout = ((FragmentRegistrationStep5Binding) owner.getBinding()).askNewOtpStaticContainer;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.askNewOtpStaticContainer");
                    ViewExtensions.hide(linearLayout);
                } else if (Intrinsics.areEqual(it, Pending.INSTANCE)) {
                    TextView textView = ((FragmentRegistrationStep5Binding) owner.getBinding()).registrationCellulareOtpRestart;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.registrationCellulareOtpRestart");
                    ViewExtensions.hide(textView);
                    LinearLayout linearLayout = ((FragmentRegistrationStep5Binding) owner.getBinding()).askNewOtpStaticContainer;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.askNewOtpStaticContainer");
                    ViewExtensions.hide(linearLayout);
                } else if ((Intrinsics.areEqual(it, Active.INSTANCE)) || (Intrinsics.areEqual(it, Completed.INSTANCE))) {
                    ((FragmentRegistrationStep5Binding) owner.getBinding()).otpInput.focus();
                    // Active and Completed both focus the OTP input first, then show all three
                    // views.
                    Button button = ((FragmentRegistrationStep5Binding) owner.getBinding()).registrationContinueButton;
                    Intrinsics.checkNotNullExpressionValue(button, "binding.registrationContinueButton");
                    ViewExtensions.show(button);
                    TextView textView = ((FragmentRegistrationStep5Binding) owner.getBinding()).registrationCellulareOtpRestart;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.registrationCellulareOtpRestart");
                    ViewExtensions.show(textView);
                    LinearLayout linearLayout = ((FragmentRegistrationStep5Binding) owner.getBinding()).askNewOtpStaticContainer;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.askNewOtpStaticContainer");
                    ViewExtensions.show(linearLayout);
                } else if (Intrinsics.areEqual(it, Expired.INSTANCE)) {
                    // Expired shows the same views as Failed: only the restart link stays visible.
                    Button button = ((FragmentRegistrationStep5Binding) owner.getBinding()).registrationContinueButton;
                    Intrinsics.checkNotNullExpressionValue(button, "binding.registrationContinueButton");
                    ViewExtensions.hide(button);
                    TextView textView = ((FragmentRegistrationStep5Binding) owner.getBinding()).registrationCellulareOtpRestart;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.registrationCellulareOtpRestart");
                    ViewExtensions.show(textView);
                    LinearLayout linearLayout = ((FragmentRegistrationStep5Binding) owner.getBinding()).askNewOtpStaticContainer;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.askNewOtpStaticContainer");
                    ViewExtensions.hide(linearLayout);
                }
                // A second pass maps the same state to a widget status: Failed to BLOCKED, Active
                // to DEFAULT, Pending to COMPLETED, Expired to TIMEOUT and Completed to WRONG.
                OTP otpView = ((FragmentRegistrationStep5Binding) owner.getBinding()).otpInput;
                OTP.OTPStatus otpStatus;
                if (Intrinsics.areEqual(it, Failed.INSTANCE)) {
                    otpStatus = OTP.OTPStatus.BLOCKED;
                } else if (Intrinsics.areEqual(it, Active.INSTANCE)) {
                    otpStatus = OTP.OTPStatus.DEFAULT;
                } else if (Intrinsics.areEqual(it, Pending.INSTANCE)) {
                    otpStatus = OTP.OTPStatus.COMPLETED;
                } else if (Intrinsics.areEqual(it, Expired.INSTANCE)) {
                    otpStatus = OTP.OTPStatus.TIMEOUT;
                } else if (Intrinsics.areEqual(it, Completed.INSTANCE)) {
                    otpStatus = OTP.OTPStatus.WRONG;
                } else {
                    // A state outside these five, including null, throws
                    // NoWhenBranchMatchedException; the visibility pass above has already run
                    // without matching any branch.
                    throw new NoWhenBranchMatchedException();
                }
                otpView.setOTPStatus(otpStatus);
                return;
            }
            case 1: {
                RegistrationStep5Fragment owner = fragment;
                String it = (String) obj;
                RegistrationStep5Fragment.Companion companion = RegistrationStep5Fragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                OTP otpView = ((FragmentRegistrationStep5Binding) owner.getBinding()).otpInput;
                // A null timer string throws here instead of reaching setTimer.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                otpView.setTimer(it);
                return;
            }
            case 2: {
                RegistrationStep5Fragment owner = fragment;
                SingleEvent event = (SingleEvent) obj;
                RegistrationStep5Fragment.Companion companion = RegistrationStep5Fragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Only a non-null pair opens a dialog; its first value is the title and its second
                // the message.
                Pair error = (Pair) event.getContentIfNotHandled();
                if (error != null) {
                    GenericErrorDialog.Companion dialogCompanion = GenericErrorDialog.Companion;
                    String errorTitle = (String) error.getFirst();
                    String errorMessage = (String) error.getSecond();
                    // The close label comes from R.string.close_text and is passed to the dialog
                    // alongside the title and message.
                    String string = owner.getString(R.string.close_text);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.close_text)");
                    GenericErrorDialog dialog = GenericErrorDialog.Companion.newInstance(dialogCompanion, null, errorTitle, errorMessage, string, null, null, null, 112);
                    // The listener is attached before show, so it is in place before the dialog
                    // can be dismissed.
                    dialog.listener = new DialogDismissListener();
                    // The dialog is added to the fragment's child fragment manager under
                    // GenericErrorDialog.TAG.
                    dialog.show(owner.getChildFragmentManager(), GenericErrorDialog.TAG);
                }
                return;
            }
            default: {
                RegistrationStep5Fragment owner = fragment;
                Integer it = (Integer) obj;
                RegistrationStep5Fragment.Companion companion = RegistrationStep5Fragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                OTP otpView = ((FragmentRegistrationStep5Binding) owner.getBinding()).otpInput;
                // A null count throws before setAttempts runs.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                otpView.setAttempts(it);
            }
        }
    }
}
