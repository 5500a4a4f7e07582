/*
 * One Observer class serves every LiveData of the phone-change dialog, and the type fixed at
 * construction picks the branch that handles the value. Type 0 takes step events: it hides the
 * four step layouts, shows the one for the step, and wires that step's click listeners and
 * analytics screen. Type 1 shows network errors, and type 2 applies OTP verification replies.
 * Types 3 to 5 push OTP state, timer text and attempt counts into the OTP widget. Type 6 dismisses
 * and resets the view model. Any other type dismisses on true. Step and error values arrive
 * wrapped in SingleEvent, and a null content is ignored.
 */
package app.torledor.ui2;

import kotlin.text.StringsKt;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.analytics.AnalyticsTracker;
import app.auth.viewmodel.Active;
import app.auth.viewmodel.Completed;
import app.auth.viewmodel.Expired;
import app.auth.viewmodel.Failed;
import app.auth.viewmodel.OtpState;
import app.auth.viewmodel.Pending;
import app.binding.ModifyPhoneBinding;
import app.core2.BaseDialogFragment;
import app.core2.SingleEvent;
import app.network.NetworkException;
import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.LanroTorActivity;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVVerifyOtpResponseModel;
import it.nornevel.move.core.torledorPostVendita.model.TorledorModifyPhoneStatus;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.OTP;
import torledor.offers.ModifyPhoneViewModel;

import java.util.Objects;

/**
 * Observer shared by the phone modification dialog; {@code type} selects which LiveData it handles.
 */
public final class ModifyPhoneObserver implements Observer {
    /**
     * Each branch casts obj to a fixed type, so a caller must pair every type with a LiveData of
     * the matching value type or the cast throws ClassCastException.
     */
    public final int type;
    public final ModifyPhoneFragment fragment;

    public ModifyPhoneObserver(ModifyPhoneFragment modifyPhoneFragment, int i) {
        this.type = i;
        this.fragment = modifyPhoneFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The flag starts true, and branch 2 clears it unless the reply message contains "KO".
        boolean otpFailed = true;
        // The empty string is the fallback for missing bundle values and is also the text used to
        // reset the OTP timer.
        String str = "";
        switch (this.type) {
            case 0: {
                ModifyPhoneFragment owner = this.fragment;
                SingleEvent event = (SingleEvent) obj;
                // The null check lets the step switch run only for content that is present. When
                // the content is null the method returns before any layout is hidden.
                TorledorModifyPhoneStatus contentIfNotHandled = (TorledorModifyPhoneStatus) event.getContentIfNotHandled();
                if (contentIfNotHandled == null) {
                    return;
                }
                ((ConstraintLayout) ((ModifyPhoneBinding) owner.binding).smsStepLayout.container).setVisibility(8);
                ((ModifyPhoneBinding) owner.binding).otpStepLayout.getRoot().setVisibility(8);
                ((ModifyPhoneBinding) owner.binding).extraStepLayout.getRoot().setVisibility(8);
                ((ModifyPhoneBinding) owner.binding).validatedStepLayout.getRoot().setVisibility(8);
                // The four step layouts were all just hidden, so each case shows only its own
                // layout. STEP_OTP_VALID and unknown steps leave all four hidden.
                switch (contentIfNotHandled) {
                    case STEP_SMS: {
                        ((ConstraintLayout) ((ModifyPhoneBinding) owner.binding).smsStepLayout.container).setVisibility(0);
                        // otpVerified works as a once-only guard here. In the "first_otp" flow the
                        // SMS screen is tracked only the first time, because the flag is set true
                        // before tracking.
                        if (!owner.otpVerified) {
                            Bundle arguments = owner.getArguments();
                            if (Objects.equals(arguments != null ? arguments.getString("BUNDLE_KEY_FLOW") : null, "first_otp")) {
                                owner.otpVerified = true;
                                // The tracker singleton is created lazily on first use; the same
                                // check is repeated in each step that tracks a screen.
                                if (AnalyticsTracker.INSTANCE == null) {
                                    AnalyticsTracker.INSTANCE = new AnalyticsTracker();
                                }
                                AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                                tracker.trackScreen(owner.getString(R.string.telepedaggipv_modifica_cellulare), owner.getString(R.string.telepedaggipv_modifica_cellulare_description));
                            }
                        }
                        ((Button) ((ModifyPhoneBinding) owner.binding).smsStepLayout.primaryButton).setOnClickListener(new TelepedaggiClickListener(owner, 3));
                        ((Button) ((ModifyPhoneBinding) owner.binding).smsStepLayout.secondaryButton).setOnClickListener(new TelepedaggiClickListener(owner, 4));
                        ((ModifyPhoneBinding) owner.binding).smsStepLayout.linkText.setOnClickListener(new TelepedaggiClickListener(owner, 5));
                        ((ModifyPhoneBinding) owner.binding).smsStepLayout.secondaryLinkText.setOnClickListener(new TelepedaggiClickListener(owner, 6));
                        return;
                    }
                    case STEP_OTP: {
                        ((ModifyPhoneBinding) owner.binding).otpStepLayout.getRoot().setVisibility(0);
                        ((OTP) ((ModifyPhoneBinding) owner.binding).otpStepLayout.otp).setOtpListener(owner);
                        if (AnalyticsTracker.INSTANCE == null) {
                            AnalyticsTracker.INSTANCE = new AnalyticsTracker();
                        }
                        AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                        tracker.trackScreen(owner.getString(R.string.telepedaggipv_modifica_cellulare), owner.getString(R.string.telepedaggi_dialog_modify_iban_otp_title));
                        // All three titles use the same string resource with different format
                        // arguments: the current email when isSuccessShown is true, otherwise the
                        // stored mobile number for "first_otp", and otherwise the new phone number
                        // from the arguments.
                        if (owner.isSuccessShown) {
                            OTP otp = (OTP) ((ModifyPhoneBinding) owner.binding).otpStepLayout.otp;
                            String title = owner.getString(R.string.telepedaggi_dialog_modify_iban_otp_title, owner.currentEmail);
                            otp.setViewTitle(title);
                        } else {
                            Bundle arguments = owner.getArguments();
                            String flow = arguments == null ? null : arguments.getString("BUNDLE_KEY_FLOW");
                            // A missing flow argument becomes empty, does not equal "first_otp",
                            // and so falls through to the new-phone title.
                            if (flow == null) {
                                flow = str;
                            }
                            if (Objects.equals(flow, "first_otp")) {
                                OTP otp = (OTP) ((ModifyPhoneBinding) owner.binding).otpStepLayout.otp;
                                String title = owner.getString(R.string.telepedaggi_dialog_modify_iban_otp_title, owner.userData.getCellulare());
                                otp.setViewTitle(title);
                            } else {
                                OTP otp = (OTP) ((ModifyPhoneBinding) owner.binding).otpStepLayout.otp;
                                Object[] formatArgs = new Object[1];
                                Bundle phoneArguments = owner.getArguments();
                                String newPhone = phoneArguments == null ? null : phoneArguments.getString("BUNDLE_KEY_NEW_PHONE");
                                // A missing new phone number is formatted as an empty string
                                // rather than null.
                                if (newPhone == null) {
                                    newPhone = str;
                                }
                                formatArgs[0] = newPhone;
                                String title = owner.getString(R.string.telepedaggi_dialog_modify_iban_otp_title, formatArgs);
                                otp.setViewTitle(title);
                            }
                        }
                        ((OTP) ((ModifyPhoneBinding) owner.binding).otpStepLayout.otp).setTimer(str);
                        ((Button) ((ModifyPhoneBinding) owner.binding).otpStepLayout.verifyButton).setOnClickListener(new TelepedaggiClickListener(owner, 0));
                        ((Button) ((ModifyPhoneBinding) owner.binding).otpStepLayout.resendButton).setOnClickListener(new TelepedaggiClickListener(owner, 1));
                        return;
                    }
                    case STEP_PHONE_VALIDATED: {
                        ((ModifyPhoneBinding) owner.binding).validatedStepLayout.getRoot().setVisibility(0);
                        if (AnalyticsTracker.INSTANCE == null) {
                            AnalyticsTracker.INSTANCE = new AnalyticsTracker();
                        }
                        AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                        tracker.trackScreen(owner.getString(R.string.telepedaggi_cellulare_modificato), owner.getString(R.string.telepedaggi_cellulare_modificato_description));
                        ((ModifyPhoneBinding) owner.binding).validatedStepLayout.closeButton.setOnClickListener(new TelepedaggiClickListener(owner, 2));
                        return;
                    }
                    // This step acts only when the view model's otpType is "first_otp". The
                    // listener, if set, is told about the verification before the dialog is
                    // dismissed, and for any other otpType the event is ignored.
                    case STEP_OTP_VALID: {
                        if (!Objects.equals(owner.getOtpViewModel().otpType, "first_otp")) {
                            return;
                        }
                        ModifyPhoneFragment.ModifyPhoneListener modifyPhoneListener = owner.listener;
                        if (modifyPhoneListener != null) {
                            modifyPhoneListener.onOtpVerified();
                        }
                        owner.dismiss();
                        return;
                    }
                    default:
                        return;
                }
            }
            case 1: {
                Fragment owner = this.fragment;
                SingleEvent event = (SingleEvent) obj;
                // A present error is shown through the host activity's error dialog, which
                // requires the dialog to be hosted by a LanroTorActivity or the cast throws.
                NetworkException networkException = (NetworkException) event.getContentIfNotHandled();
                if (networkException != null) {
                    LanroTorActivity lanroTorActivity = (LanroTorActivity) owner.requireActivity();
                    lanroTorActivity.showErrorDialog(networkException.errorMessage, null);
                    return;
                }
                return;
            }
            case 2: {
                ModifyPhoneFragment owner = this.fragment;
                TelepedaggiPVVerifyOtpResponseModel telepedaggiPVVerifyOtpResponseModel = (TelepedaggiPVVerifyOtpResponseModel) obj;
                String message = telepedaggiPVVerifyOtpResponseModel.getMessage();
                // Failure means the message contains "KO" in exactly that case, because ignoreCase
                // is false, and a null message counts as success. For example "OTP_KO" fails,
                // while "ko" and null succeed.
                if (message == null || !StringsKt.contains(message, "KO", false)) {
                    otpFailed = false;
                }
                if (otpFailed) {
                    // On failure, an attempt count above 0 marks the code WRONG and a count of 0
                    // marks it BLOCKED. The remaining attempts are shown, and verify is disabled
                    // either way.
                    if (telepedaggiPVVerifyOtpResponseModel.getAttemptNumber() > 0) {
                        ((OTP) ((ModifyPhoneBinding) owner.binding).otpStepLayout.otp).setOTPStatus(OTP.OTPStatus.WRONG);
                    } else {
                        ((OTP) ((ModifyPhoneBinding) owner.binding).otpStepLayout.otp).setOTPStatus(OTP.OTPStatus.BLOCKED);
                    }
                    ((OTP) ((ModifyPhoneBinding) owner.binding).otpStepLayout.otp).setAttempts(telepedaggiPVVerifyOtpResponseModel.getAttemptNumber());
                    ((Button) ((ModifyPhoneBinding) owner.binding).otpStepLayout.verifyButton).setEnabled(false);
                } else {
                    // A success reply clears isSuccessShown and re-enables the verify button.
                    owner.isSuccessShown = false;
                    ((Button) ((ModifyPhoneBinding) owner.binding).otpStepLayout.verifyButton).setEnabled(true);
                }
                // This check is separate from the failure test: an attempt count of 0 sets
                // isErrorShown whatever the message says, and nothing here sets it back.
                if (telepedaggiPVVerifyOtpResponseModel.getAttemptNumber() == 0) {
                    owner.isErrorShown = true;
                }
                return;
            }
            case 3: {
                BaseDialogFragment owner = this.fragment;
                OtpState otpState = (OtpState) obj;
                // The verify button is enabled only for Pending. Failed, Active, Completed and
                // Expired all disable it, and Active and Completed also move focus to the OTP
                // field.
                if (Objects.equals(otpState, Failed.INSTANCE)) {
                    ((Button) ((ModifyPhoneBinding) owner.binding).otpStepLayout.verifyButton).setEnabled(false);
                } else if (Objects.equals(otpState, Pending.INSTANCE)) {
                    ((Button) ((ModifyPhoneBinding) owner.binding).otpStepLayout.verifyButton).setEnabled(true);
                } else if (Objects.equals(otpState, Active.INSTANCE)) {
                    ((OTP) ((ModifyPhoneBinding) owner.binding).otpStepLayout.otp).focus();
                    ((Button) ((ModifyPhoneBinding) owner.binding).otpStepLayout.verifyButton).setEnabled(false);
                } else if (Objects.equals(otpState, Completed.INSTANCE)) {
                    ((OTP) ((ModifyPhoneBinding) owner.binding).otpStepLayout.otp).focus();
                    ((Button) ((ModifyPhoneBinding) owner.binding).otpStepLayout.verifyButton).setEnabled(false);
                } else if (Objects.equals(otpState, Expired.INSTANCE)) {
                    ((Button) ((ModifyPhoneBinding) owner.binding).otpStepLayout.verifyButton).setEnabled(false);
                }
                // A second pass maps the state to the widget status: Failed to BLOCKED, Active to
                // DEFAULT, Pending to COMPLETED, Expired to TIMEOUT and Completed to WRONG. Any
                // other state keeps DEFAULT.
                OTP otp = (OTP) ((ModifyPhoneBinding) owner.binding).otpStepLayout.otp;
                OTP.OTPStatus otpStatus = OTP.OTPStatus.DEFAULT;
                if (Objects.equals(otpState, Failed.INSTANCE)) {
                    otpStatus = OTP.OTPStatus.BLOCKED;
                } else if (Objects.equals(otpState, Active.INSTANCE)) {
                    otpStatus = OTP.OTPStatus.DEFAULT;
                } else if (Objects.equals(otpState, Pending.INSTANCE)) {
                    otpStatus = OTP.OTPStatus.COMPLETED;
                } else if (Objects.equals(otpState, Expired.INSTANCE)) {
                    otpStatus = OTP.OTPStatus.TIMEOUT;
                } else if (Objects.equals(otpState, Completed.INSTANCE)) {
                    otpStatus = OTP.OTPStatus.WRONG;
                }
                otp.setOTPStatus(otpStatus);
                return;
            }
            case 4: {
                BaseDialogFragment owner = this.fragment;
                // The timer text is passed to the OTP widget unchanged, for example a countdown
                // string produced by the view model.
                String timer = (String) obj;
                OTP otp = (OTP) ((ModifyPhoneBinding) owner.binding).otpStepLayout.otp;
                otp.setTimer(timer);
                return;
            }
            case 5: {
                BaseDialogFragment owner = this.fragment;
                Integer num = (Integer) obj;
                OTP otp = (OTP) ((ModifyPhoneBinding) owner.binding).otpStepLayout.otp;
                // The attempt count is shown as received, and branch 2 also calls setAttempts from
                // verification replies.
                otp.setAttempts(num.intValue());
                return;
            }
            case 6: {
                ModifyPhoneFragment owner = this.fragment;
                // The dialog is dismissed before the view model is reset.
                owner.dismiss();
                ModifyPhoneViewModel otpViewModel = owner.getOtpViewModel();
                // The fields get new LiveData instances: the step starts at STEP_SMS and email
                // validity starts false. Observers attached to the old instances stay on them, so
                // the next dialog must observe the new ones.
                otpViewModel.stepLiveData = new MutableLiveData<>(new SingleEvent(TorledorModifyPhoneStatus.STEP_SMS));
                otpViewModel.emailValidLiveData = new MutableLiveData<>(Boolean.FALSE);
                // Resetting otpType to "first_otp" makes a later STEP_OTP_VALID dismiss the dialog
                // and notify the listener again.
                otpViewModel.otpType = "first_otp";
                return;
            }
            // Every type not listed above lands here: true dismisses the dialog and false does
            // nothing.
            default: {
                DialogFragment owner = this.fragment;
                Boolean bool = (Boolean) obj;
                if (bool.booleanValue()) {
                    owner.dismiss();
                    return;
                }
                return;
            }
        }
    }
}
