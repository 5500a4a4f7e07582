/*
 * Observer class shared by the modify-IBAN dialog's LiveData streams; the constructor int chooses
 * how a change is rendered. Id 0 drives the step flow: each new TorledorModifyIbanStatus event
 * hides all four sections, shows the one for that step, records an analytics screen and wires its
 * buttons with IbanOtpClickListener. Ids 1 and 2 push the countdown text and attempt count into
 * the OTP view; 3 turns a verify response whose message contains KO into a failed OTP state; 4
 * renders any OTP state; any other id dismisses the dialog.
 */
package app.torledor.ui2;

import kotlin.text.StringsKt;
import android.widget.TextView;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import app.analytics.AnalyticsTracker;
import app.auth.viewmodel.Failed;
import app.auth.viewmodel.OtpState;
import app.binding.ModifyIbanBinding;
import app.core2.SingleEvent;
import app.core2.TextStyler;
import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVVerifyOtpResponseModel;
import it.nornevel.move.core.torledorPostVendita.model.TorledorModifyIbanStatus;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.OTP;

public final /* synthetic */ class IbanModifyObserver implements Observer {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ TelepedaggiModifyIbanDialogFragment f$0;

    public /* synthetic */ IbanModifyObserver(TelepedaggiModifyIbanDialogFragment telepedaggiModifyIbanDialogFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = telepedaggiModifyIbanDialogFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The id is fixed per instance and decides the cast applied to obj, so each observed
        // LiveData needs an observer built with the id matching its value type, or the cast fails.
        int i = this.$r8$classId;
        TelepedaggiModifyIbanDialogFragment telepedaggiModifyIbanDialogFragment = this.f$0;
        switch (i) {
            case 0:
                SingleEvent singleEvent = (SingleEvent) obj;
                int statusIndex = TelepedaggiModifyIbanDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(telepedaggiModifyIbanDialogFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(singleEvent, "it");
                // Null content skips all rendering and leaves the sections as they are.
                TorledorModifyIbanStatus torledorModifyIbanStatus = (TorledorModifyIbanStatus) singleEvent.getContentIfNotHandled();
                if (torledorModifyIbanStatus != null) {
                    ((ModifyIbanBinding) telepedaggiModifyIbanDialogFragment.binding).otpSection.getRoot().setVisibility(8);
                    ((ModifyIbanBinding) telepedaggiModifyIbanDialogFragment.binding).otpSuccessSection.getRoot().setVisibility(8);
                    ((ModifyIbanBinding) telepedaggiModifyIbanDialogFragment.binding).smsSection.getRoot().setVisibility(8);
                    ((ModifyIbanBinding) telepedaggiModifyIbanDialogFragment.binding).ibanValidatedSection.getRoot().setVisibility(8);
                    switch (torledorModifyIbanStatus) {
                        case STEP_SMS:
                            ((ModifyIbanBinding) telepedaggiModifyIbanDialogFragment.binding).smsSection.getRoot().setVisibility(0);
                            // The description is built from the phone number and used twice, as
                            // the analytics screen detail and as the displayed text.
                            String string = telepedaggiModifyIbanDialogFragment.getString(R.string.telepedaggi_dialog_modify_iban_description, telepedaggiModifyIbanDialogFragment.phoneNumber);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.telepedaggi_dialog_modify_iban_description, phoneNumber)");
                            // AnalyticsTracker.instance is created on first use; every step
                            // repeats this check before tracking its screen.
                            if (AnalyticsTracker.instance == null) {
                                AnalyticsTracker.instance = new AnalyticsTracker();
                            }
                            AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                            Intrinsics.checkNotNull(analyticsTracker);
                            analyticsTracker.trackScreen(telepedaggiModifyIbanDialogFragment.getString(R.string.telepedaggi_dialog_modify_iban_title), string);
                            TextView textView = ((ModifyIbanBinding) telepedaggiModifyIbanDialogFragment.binding).smsSection.descriptionText;
                            String phoneNumber = telepedaggiModifyIbanDialogFragment.phoneNumber;
                            // The phone number is highlighted within the description using
                            // gray_dark. The buttons below get IbanOtpClickListener ids 2 for
                            // confirm and 1 for cancel, and that id selects what a click does.
                            // setOnClickListener replaces any earlier listener, so a repeated step
                            // event rewires the buttons instead of adding handlers.
                            TextStyler.setMulticolorText$default(textView, string, phoneNumber, R.color.gray_dark, false, true, 8);
                            ((Button) ((ModifyIbanBinding) telepedaggiModifyIbanDialogFragment.binding).smsSection.confirmButton).setOnClickListener(new IbanOtpClickListener(telepedaggiModifyIbanDialogFragment, 2));
                            ((Button) ((ModifyIbanBinding) telepedaggiModifyIbanDialogFragment.binding).smsSection.cancelButton).setOnClickListener(new IbanOtpClickListener(telepedaggiModifyIbanDialogFragment, 1));
                            return;
                        case STEP_OTP:
                            if (AnalyticsTracker.instance == null) {
                                AnalyticsTracker.instance = new AnalyticsTracker();
                            }
                            AnalyticsTracker analyticsTracker2 = AnalyticsTracker.instance;
                            Intrinsics.checkNotNull(analyticsTracker2);
                            analyticsTracker2.trackScreen(telepedaggiModifyIbanDialogFragment.getString(R.string.telepedaggi_dialog_modify_iban_title), telepedaggiModifyIbanDialogFragment.getString(R.string.telepedaggi_dialog_modify_iban_otp_title));
                            ((ModifyIbanBinding) telepedaggiModifyIbanDialogFragment.binding).otpSection.getRoot().setVisibility(0);
                            // The OTP title embeds the phone number, an OtpChangeListener is
                            // attached, and confirm and cancel use listener ids 4 and 5.
                            OTP otpView = (OTP) ((ModifyIbanBinding) telepedaggiModifyIbanDialogFragment.binding).otpSection.otpView;
                            String otpTitle = telepedaggiModifyIbanDialogFragment.getString(R.string.telepedaggi_dialog_modify_iban_otp_title, telepedaggiModifyIbanDialogFragment.phoneNumber);
                            Intrinsics.checkNotNullExpressionValue(otpTitle, "getString(R.string.telepedaggi_dialog_modify_iban_otp_title, phoneNumber)");
                            otpView.setViewTitle(otpTitle);
                            ((OTP) ((ModifyIbanBinding) telepedaggiModifyIbanDialogFragment.binding).otpSection.otpView).setOtpListener(new OtpChangeListener(telepedaggiModifyIbanDialogFragment));
                            ((Button) ((ModifyIbanBinding) telepedaggiModifyIbanDialogFragment.binding).otpSection.confirmButton).setOnClickListener(new IbanOtpClickListener(telepedaggiModifyIbanDialogFragment, 4));
                            ((Button) ((ModifyIbanBinding) telepedaggiModifyIbanDialogFragment.binding).otpSection.cancelButton).setOnClickListener(new IbanOtpClickListener(telepedaggiModifyIbanDialogFragment, 5));
                            return;
                        case STEP_OTP_VALID:
                            if (AnalyticsTracker.instance == null) {
                                AnalyticsTracker.instance = new AnalyticsTracker();
                            }
                            // This step tracks the OTP success title and description, then shows
                            // otpSuccessSection, whose single confirm button is wired to listener
                            // id 3.
                            AnalyticsTracker analyticsTracker3 = AnalyticsTracker.instance;
                            Intrinsics.checkNotNull(analyticsTracker3);
                            analyticsTracker3.trackScreen(telepedaggiModifyIbanDialogFragment.getString(R.string.telepedaggi_dialog_modify_iban_otp_success_title), telepedaggiModifyIbanDialogFragment.getString(R.string.telepedaggi_dialog_modify_iban_otp_success_description));
                            ((ModifyIbanBinding) telepedaggiModifyIbanDialogFragment.binding).otpSuccessSection.getRoot().setVisibility(0);
                            ((ModifyIbanBinding) telepedaggiModifyIbanDialogFragment.binding).otpSuccessSection.confirmButton.setOnClickListener(new IbanOtpClickListener(telepedaggiModifyIbanDialogFragment, 3));
                            return;
                        case STEP_IBAN_VALIDATED:
                            if (AnalyticsTracker.instance == null) {
                                AnalyticsTracker.instance = new AnalyticsTracker();
                            }
                            // The validated step reuses the OTP success title in analytics with a
                            // different description; its confirm button uses listener id 0.
                            AnalyticsTracker analyticsTracker4 = AnalyticsTracker.instance;
                            Intrinsics.checkNotNull(analyticsTracker4);
                            analyticsTracker4.trackScreen(telepedaggiModifyIbanDialogFragment.getString(R.string.telepedaggi_dialog_modify_iban_otp_success_title), telepedaggiModifyIbanDialogFragment.getString(R.string.telepedaggi_dialog_modify_iban_success_description));
                            ((ModifyIbanBinding) telepedaggiModifyIbanDialogFragment.binding).ibanValidatedSection.getRoot().setVisibility(0);
                            ((ModifyIbanBinding) telepedaggiModifyIbanDialogFragment.binding).ibanValidatedSection.confirmButton.setOnClickListener(new IbanOtpClickListener(telepedaggiModifyIbanDialogFragment, 0));
                            return;
                        default:
                            return;
                    }
                }
                return;
            case 1:
                // The timer arrives as a String and goes to the OTP view unchanged; a null value
                // fails the not-null check and throws before reaching the view.
                String timer = (String) obj;
                int timerIndex = TelepedaggiModifyIbanDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(telepedaggiModifyIbanDialogFragment, "this$0");
                OTP timerOtpView = (OTP) ((ModifyIbanBinding) telepedaggiModifyIbanDialogFragment.binding).otpSection.otpView;
                Intrinsics.checkNotNullExpressionValue(timer, "it");
                timerOtpView.setTimer(timer);
                return;
            case 2:
                // The attempt count arrives as an Integer; a null value throws on the not-null
                // check instead of reaching the view.
                Integer attempts = (Integer) obj;
                int attemptsIndex = TelepedaggiModifyIbanDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(telepedaggiModifyIbanDialogFragment, "this$0");
                OTP attemptsOtpView = (OTP) ((ModifyIbanBinding) telepedaggiModifyIbanDialogFragment.binding).otpSection.otpView;
                Intrinsics.checkNotNullExpressionValue(attempts, "it");
                attemptsOtpView.setAttempts(attempts);
                return;
            case 3:
                TelepedaggiPVVerifyOtpResponseModel telepedaggiPVVerifyOtpResponseModel = (TelepedaggiPVVerifyOtpResponseModel) obj;
                int verifyIndex = TelepedaggiModifyIbanDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(telepedaggiModifyIbanDialogFragment, "this$0");
                String message = telepedaggiPVVerifyOtpResponseModel.getMessage();
                // The match is case-sensitive (ignoreCase false) and can occur anywhere in the
                // message: "OTP_KO" renders Failed, while "ko" or a null message does not, and any
                // response without KO changes nothing here.
                boolean isKo = message != null ? StringsKt.contains(message, "KO", false) : false;
                if (isKo) {
                    telepedaggiModifyIbanDialogFragment.renderOtpState(Failed.INSTANCE);
                    return;
                }
                return;
            case 4:
                OtpState otpState = (OtpState) obj;
                int otpStateIndex = TelepedaggiModifyIbanDialogFragment.DEFAULT_INDEX;
                // Every OTP state goes straight to renderOtpState, the same method id 3 calls with
                // Failed.
                telepedaggiModifyIbanDialogFragment.renderOtpState(otpState);
                return;
            default:
                SingleEvent singleEvent2 = (SingleEvent) obj;
                int dismissIndex = TelepedaggiModifyIbanDialogFragment.DEFAULT_INDEX;
                // The event's content is never read, so any emission on this stream dismisses the
                // dialog, including an event whose content was already consumed elsewhere.
                Intrinsics.checkNotNullParameter(telepedaggiModifyIbanDialogFragment, "this$0");
                telepedaggiModifyIbanDialogFragment.dismiss();
                return;
        }
    }
}
