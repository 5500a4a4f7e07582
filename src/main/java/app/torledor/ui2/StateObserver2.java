/*
 * Serves as the set of LiveData observers for DeleteIbanDialog, with kind choosing which observed
 * value is handled. Kind 0 takes one-shot step events, shows the SMS, OTP or confirmation panel,
 * and logs a modal view for each. Kind 1 inspects the OTP verification reply. Kinds 2 and 3 push a
 * timer text and an attempts count into the OTP view. Any other kind forwards an OtpState to the
 * dialog. Every branch that reads the dialog's binding requires that binding to be set when the
 * value arrives.
 */
package app.torledor.ui2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.analytics.AnalyticsTracker;
import app.auth.viewmodel.Failed;
import app.auth.viewmodel.OtpState;
import app.binding.FragmentBinding;
import app.core2.BaseDialogFragment;
import app.core2.SingleEvent;
import app.core2.TextStyler;

import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVVerifyOtpResponseModel;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.OTP;

public final class StateObserver2 implements Observer {
    // Selects which of the dialog's observers this instance acts as
    public final int kind;
    public final DeleteIbanDialog dialog;

    /**
     * The incoming object is cast to the type that the kind expects. Wiring an instance to
     * LiveData of another type throws ClassCastException.
     */
    @Override
    public final void onChanged(Object obj) {
        // Each case returns right after its work, so no case falls through into the next.
        switch (this.kind) {
            case 0:
                DeleteIbanDialog this$0 = this.dialog;
                int defaultCode = DeleteIbanDialog.defaultCode;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                SingleEvent it1 = (SingleEvent) obj;
                Intrinsics.checkNotNullExpressionValue(it1, "it");
                // Only non-null content is acted on; a null result leaves every panel as it was.
                TelepedaggiStep chargeState = (TelepedaggiStep) it1.getContentIfNotHandled();
                if (chargeState != null) {
                    String str;
                    FragmentBinding detailFormBinding = (FragmentBinding) this$0.binding;
                    // checkNotNull throws if the binding is null, so this branch needs the
                    // dialog's view binding to be present.
                    Intrinsics.checkNotNull(detailFormBinding);
                    // All three panels are hidden first, so afterwards at most one is visible. A
                    // step whose ordinal is above 2 leaves all three hidden.
                    detailFormBinding.otpLayout.getRoot().setVisibility(8);
                    FragmentBinding detailFormBinding2 = (FragmentBinding) this$0.binding;
                    Intrinsics.checkNotNull(detailFormBinding2);
                    detailFormBinding2.confirmLayout.getRoot().setVisibility(8);
                    FragmentBinding detailFormBinding3 = (FragmentBinding) this$0.binding;
                    Intrinsics.checkNotNull(detailFormBinding3);
                    detailFormBinding3.smsLayout.getRoot().setVisibility(8);


                    // Branching on ordinal ties this code to the declaration order of TelepedaggiStep;
                    // reordering its constants changes which panel appears.
                    int ordinal = chargeState.ordinal();
                    // Worked case: ordinal 2 passes both outer tests and reaches the confirmation
                    // panel, while ordinal 3 matches no test and leaves the panels hidden.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                // The tracker is created on first use and then reused from the
                                // static field. This lazy set-up repeats in each branch.
                                if (AnalyticsTracker.instance == null) {
                                    AnalyticsTracker.instance = new AnalyticsTracker();
                                }
                                AnalyticsTracker tracker = AnalyticsTracker.instance;
                                Intrinsics.checkNotNull(tracker);
                                // The modal is tracked with a success title and the same
                                // description text that the confirmation panel then shows.
                                tracker.trackModal(this$0.getString(R.string.telepedaggi_dialog_modify_iban_otp_success_title), this$0.getString(R.string.telepedaggi_pv_dialog_delete_iban_promiscuo_description_ok));
                                FragmentBinding detailFormBinding4 = (FragmentBinding) this$0.binding;
                                Intrinsics.checkNotNull(detailFormBinding4);
                                detailFormBinding4.confirmLayout.getRoot().setVisibility(0);
                                FragmentBinding detailFormBinding5 = (FragmentBinding) this$0.binding;
                                Intrinsics.checkNotNull(detailFormBinding5);
                                detailFormBinding5.confirmLayout.descriptionText.setText(this$0.getString(R.string.telepedaggi_pv_dialog_delete_iban_promiscuo_description_ok));

                                FragmentBinding detailFormBinding6 = (FragmentBinding) this$0.binding;
                                Intrinsics.checkNotNull(detailFormBinding6);
                                // Code 4 is used only here, for the confirmation panel's button.
                                detailFormBinding6.confirmLayout.confirmButton.setOnClickListener(new ActionClickListener(this$0, 4));

                            }
                        } else {
                            // Ordinal 1 shows the OTP panel, whose view title is formatted with
                            // the dialog's cellphone value.
                            if (AnalyticsTracker.instance == null) {
                                AnalyticsTracker.instance = new AnalyticsTracker();
                            }
                            AnalyticsTracker tracker = AnalyticsTracker.instance;
                            Intrinsics.checkNotNull(tracker);
                            tracker.trackModal(this$0.getString(R.string.telepedaggi_dialog_modify_iban_title), this$0.getString(R.string.telepedaggi_dialog_modify_iban_otp_title));
                            FragmentBinding detailFormBinding7 = (FragmentBinding) this$0.binding;
                            Intrinsics.checkNotNull(detailFormBinding7);
                            detailFormBinding7.otpLayout.getRoot().setVisibility(0);
                            FragmentBinding detailFormBinding8 = (FragmentBinding) this$0.binding;
                            Intrinsics.checkNotNull(detailFormBinding8);
                            // The OTP panel reuses the SMS panel's title string, while the tracked
                            // modal uses separate modify-IBAN strings.
                            detailFormBinding8.otpLayout.titleText.setText(this$0.getString(R.string.telepedaggi_pv_dialog_delete_iban_promiscuo_title));
                            FragmentBinding detailFormBinding9 = (FragmentBinding) this$0.binding;
                            Intrinsics.checkNotNull(detailFormBinding9);
                            OTP otpView = (OTP) detailFormBinding9.otpLayout.otpView;
                            str = this$0.getString(R.string.telepedaggi_dialog_modify_iban_otp_title, this$0.cellphone);

                            Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.telepedaggi_dialog_modify_iban_otp_title, phoneNumber)");
                            otpView.setViewTitle(str);
                            FragmentBinding detailFormBinding10 = (FragmentBinding) this$0.binding;
                            Intrinsics.checkNotNull(detailFormBinding10);
                            ((OTP) detailFormBinding10.otpLayout.otpView).setOtpListener(this$0);
                            // Confirm gets code 1 and cancel gets code 0; the SMS panel uses 3 and
                            // 2 for its own buttons.
                            FragmentBinding detailFormBinding11 = (FragmentBinding) this$0.binding;
                            Intrinsics.checkNotNull(detailFormBinding11);

                            ((Button) detailFormBinding11.otpLayout.confirmButton).setOnClickListener(new ActionClickListener(this$0, 1));
                            FragmentBinding detailFormBinding12 = (FragmentBinding) this$0.binding;
                            Intrinsics.checkNotNull(detailFormBinding12);


                            ((Button) detailFormBinding12.otpLayout.cancelButton).setOnClickListener(new ActionClickListener(this$0, 0));

                        }
                    } else {
                        // Ordinal 0 shows the SMS panel. The same formatted description is used
                        // both for tracking and as the panel text.
                        FragmentBinding detailFormBinding13 = (FragmentBinding) this$0.binding;
                        Intrinsics.checkNotNull(detailFormBinding13);
                        detailFormBinding13.smsLayout.getRoot().setVisibility(0);
                        String string = this$0.getString(R.string.telepedaggi_pv_dialog_delete_iban_promiscuo_description_sms, this$0.cellphone);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(\n            R.string.telepedaggi_pv_dialog_delete_iban_promiscuo_description_sms,\n            phoneNumber\n        )");
                        if (AnalyticsTracker.instance == null) {
                            AnalyticsTracker.instance = new AnalyticsTracker();
                        }
                        AnalyticsTracker tracker = AnalyticsTracker.instance;
                        Intrinsics.checkNotNull(tracker);
                        tracker.trackModal(this$0.getString(R.string.telepedaggi_dialog_modify_iban_title), string);
                        FragmentBinding detailFormBinding14 = (FragmentBinding) this$0.binding;
                        Intrinsics.checkNotNull(detailFormBinding14);
                        ((TextView) detailFormBinding14.smsLayout.titleText).setText(this$0.getString(R.string.telepedaggi_pv_dialog_delete_iban_promiscuo_title));
                        FragmentBinding detailFormBinding15 = (FragmentBinding) this$0.binding;
                        Intrinsics.checkNotNull(detailFormBinding15);
                        // The phone number is passed separately from the full description,
                        // together with the gray_dark colour resource, so the helper receives both
                        // the whole text and the number within it.
                        TextStyler.setMulticolorText$default(detailFormBinding15.smsLayout.descriptionText, string, this$0.cellphone, R.color.gray_dark, false, true, 8);

                        FragmentBinding detailFormBinding16 = (FragmentBinding) this$0.binding;
                        Intrinsics.checkNotNull(detailFormBinding16);
                        ((Button) detailFormBinding16.smsLayout.actionButton).setOnClickListener(new ActionClickListener(this$0, 3));
                        FragmentBinding detailFormBinding17 = (FragmentBinding) this$0.binding;
                        Intrinsics.checkNotNull(detailFormBinding17);
                        ((Button) detailFormBinding17.smsLayout.cancelButton).setOnClickListener(new ActionClickListener(this$0, 2));
                    }
                }
                return;

            case 1:
                DeleteIbanDialog this$1 = this.dialog;
                TelepedaggiPVVerifyOtpResponseModel model = (TelepedaggiPVVerifyOtpResponseModel) obj;
                int defaultCode2 = DeleteIbanDialog.defaultCode;

                Intrinsics.checkNotNullParameter(this$1, "this$0");
                String message = model.getMessage();
                // The test is case-sensitive because ignoreCase is false. A message containing
                // "KO" moves the OTP state to Failed; a null message, or one with only lower-case
                // "ko", changes nothing.
                if (message != null && StringsKt.contains(message, "KO", false) ? true : false) {
                    this$1.applyOtpState(Failed.INSTANCE);
                }
                return;
            case 2:
                BaseDialogFragment this$2 = this.dialog;
                // Kind 2 expects a String; a null value fails the checkNotNullExpressionValue
                // check below.
                String str2 = (String) obj;
                int defaultCode3 = DeleteIbanDialog.defaultCode;

                Intrinsics.checkNotNullParameter(this$2, "this$0");
                FragmentBinding detailFormBinding18 = (FragmentBinding) this$2.binding;
                Intrinsics.checkNotNull(detailFormBinding18);
                OTP otpView2 = (OTP) detailFormBinding18.otpLayout.otpView;
                Intrinsics.checkNotNullExpressionValue(str2, "it");
                otpView2.setTimer(str2);
                return;
            case 3:
                BaseDialogFragment this$3 = this.dialog;
                // Kind 3 expects an Integer; null likewise fails the check before setAttempts is
                // called.
                Integer num = (Integer) obj; int defaultCode4 = DeleteIbanDialog.defaultCode;

                Intrinsics.checkNotNullParameter(this$3, "this$0");
                FragmentBinding detailFormBinding19 = (FragmentBinding) this$3.binding;
                Intrinsics.checkNotNull(detailFormBinding19);
                OTP otpView3 = (OTP) detailFormBinding19.otpLayout.otpView;
                Intrinsics.checkNotNullExpressionValue(num, "it");
                otpView3.setAttempts(num);
                return;

            default:

                DeleteIbanDialog this$4 = this.dialog;
                // Any kind other than 0 to 3 lands here, so an unexpected kind value behaves as
                // the OtpState observer.
                OtpState otpState = (OtpState) obj;
                int defaultCode5 = DeleteIbanDialog.defaultCode;

                // Unlike kind 1, this forwards every state to applyOtpState without inspecting it.
                this$4.applyOtpState(otpState);
                return;
        }
    }

    /**
     * kind is fixed at construction, so each instance handles a single observed value type for its
     * dialog.
     */
    public StateObserver2(DeleteIbanDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }
}
