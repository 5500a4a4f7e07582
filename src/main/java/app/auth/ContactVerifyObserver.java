/*
 * Observes the contact-verification screen's LiveData streams, with the kind value choosing which
 * stream one instance handles. Kind 0 turns error events into tracking and on-screen errors, 1
 * reacts to OTP status, 2 applies a successful OTP send, 3 updates the timer text, and every other
 * kind handles the timeout flag. All branches work on the same VerifyContactFragment, through its
 * binding and its updateOtpState and navigate methods. Any throwable raised in a branch is
 * rethrown unchanged through sneakyThrow.
 */
package app.auth;

import kotlin.Pair;
import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.analytics.AnalyticsTracker;
import app.binding.VerifyContactBinding;
import app.core2.BaseFragment;
import app.core2.SingleEvent;
import app.nav.event.NavigationEvent;
import app.config.FeatureFlags;
import errors.ErrorResult;
import extensions.ViewExtensions;
import service.ServiceException;
import ui.ErrorDisplayRunnable;

import it.nornevel.move.R;
import it.nornevel.move.network.model.OTPResponse1;
import it.nornevel.move.widget.OTP;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ContactVerifyObserver implements androidx.lifecycle.Observer {
    /**
     * Chooses the stream this instance handles. The values 0 to 3 are tested, and every other
     * value is treated as the timeout flag.
     */
    public final int kind;
    public final VerifyContactFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        try {
            boolean enabled = false;
            String message = null;
            switch (this.kind) {
                case 0:
                    VerifyContactFragment verifyContactFragment = this.fragment;
                    SingleEvent singleEvent = (SingleEvent) obj;
                    VerifyContactFragment.Companion companion = VerifyContactFragment.companion;
                    Intrinsics.checkNotNullParameter(verifyContactFragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(singleEvent, "it");
                    // A null pair means the branch does nothing, so no tracking and no error
                    // display happen.
                    Pair pair = (Pair) singleEvent.getContentIfNotHandled();
                    if (pair != null) {
                        ErrorResult errorResult = (ErrorResult) pair.getFirst();
                        // When the second element is true, the OTP state is reset with a null
                        // response before the error is handled.
                        if ((Boolean) pair.getSecond()) {
                            verifyContactFragment.updateOtpState(false, null);
                        }
                        String errorCode = errorResult.code;
                        Throwable th = errorResult.error;
                        // Only a ServiceException leads to a message lookup and error tracking.
                        // Other errors go straight to the display step.
                        ServiceException serviceException = th instanceof ServiceException ? (ServiceException) th : null;
                        String str = "";
                        if (serviceException != null) {
                            String valueOf = String.valueOf(serviceException.errorCode);
                            FeatureFlags featureFlags = FeatureFlags.INSTANCE;
                            // A null error code becomes the empty key. For example, code "A" with
                            // service error code 42 looks up errorMessages["A"]["42"].
                            if (errorCode == null) {
                                errorCode = "";
                            }
                            JSONObject errorMessages = FeatureFlags.errorMessages;
                            if (errorMessages != null) {
                                JSONObject jSONObject = errorMessages.optJSONObject(errorCode);
                                if (jSONObject != null) {
                                    // org.json's optString returns "" for a missing key. So
                                    // whenever the inner object exists, message is non-null and
                                    // the error is tracked, even if the text is empty.
                                    message = jSONObject.optString(valueOf);
                                }
                            }
                            if (message != null) {
                                // The tracker singleton is created on first use.
                                if (AnalyticsTracker.instance == null) {
                                    AnalyticsTracker.instance = new AnalyticsTracker();
                                }
                                AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                                Intrinsics.checkNotNull(analyticsTracker);
                                analyticsTracker.trackError("utente:warning", valueOf, message, "otp");
                            }
                        }
                        Throwable th2 = errorResult.error;
                        // The display code falls back to "" when the result carries no code.
                        String code = errorResult.code;
                        if (code != null) {
                            str = code;
                        }
                        Activity activity = verifyContactFragment.getActivity();
                        // getActivity is null once the fragment is detached, and in that case no
                        // error is shown. The display runnable is posted to the UI thread.
                        if (activity != null) {
                            activity.runOnUiThread(new ErrorDisplayRunnable(th2, verifyContactFragment, str));
                        }
                    }
                    return;
                case 1:
                    VerifyContactFragment verifyContactFragment2 = this.fragment;
                    OTP.OTPStatus otpStatus = (OTP.OTPStatus) obj;
                    VerifyContactFragment.Companion companion2 = VerifyContactFragment.companion;
                    TextView textView = ((VerifyContactBinding) verifyContactFragment2.getBinding()).verifyContactBlockedOtpLabel;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.verifyContactBlockedOtpLabel");
                    // The blocked label is hidden first and shown again below only when a message
                    // applies.
                    ViewExtensions.hide(textView);
                    OTP.OTPStatus blocked = OTP.OTPStatus.BLOCKED;
                    // Every status except BLOCKED, including null, enables the confirm button.
                    // When disabled, the button is drawn at half opacity.
                    if (otpStatus != blocked) {
                        enabled = true;
                    }
                    ((VerifyContactBinding) verifyContactFragment2.getBinding()).confirmButton.setAlpha(enabled ? 1.0f : 0.5f);
                    ((VerifyContactBinding) verifyContactFragment2.getBinding()).confirmButton.setEnabled(enabled);
                    // COMPLETED navigates away and returns before any message handling.
                    if (otpStatus == OTP.OTPStatus.COMPLETED) {
                        verifyContactFragment2.navigate(NavigationEvent.OtpCompleted.INSTANCE);
                        return;
                    }
                    int statusIndex;
                    if (otpStatus == null) {
                        statusIndex = -1;
                    } else {
                        // A null status maps to -1, so no message is chosen. A status that maps to
                        // something other than 1, 2 or 3 also leaves the label hidden.
                        statusIndex = VerifyContactFragment.WhenMappings.$SwitchMap$it$nornevel$move$widget$OTP$OTPStatus[otpStatus.ordinal()];
                    }
                    if (statusIndex == 1) {
                        message = verifyContactFragment2.getString(R.string.otp_errato);
                    } else if (statusIndex == 2) {
                        message = verifyContactFragment2.getString(R.string.otp_bloccato);
                    } else if (statusIndex == 3) {
                        message = verifyContactFragment2.getString(R.string.telepedaggi_tempo_scaduto);
                    }
                    // With a message, the OTP box is shown, titled, given the status, and the
                    // label shows the message.
                    if (message != null) {
                        LinearLayout linearLayout = ((VerifyContactBinding) verifyContactFragment2.getBinding()).fragmentVerifyContactOtpBox;
                        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.fragmentVerifyContactOtpBox");
                        ViewExtensions.show(linearLayout);
                        OTP otp = ((VerifyContactBinding) verifyContactFragment2.getBinding()).otpView;
                        String string = verifyContactFragment2.getString(R.string.verify_contact_send_otp_box_title);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.verify_contact_send_otp_box_title)");
                        otp.setViewTitle(string);
                        ((VerifyContactBinding) verifyContactFragment2.getBinding()).otpView.setOTPStatus(otpStatus);
                        TextView textView2 = ((VerifyContactBinding) verifyContactFragment2.getBinding()).verifyContactBlockedOtpLabel;
                        Intrinsics.checkNotNullExpressionValue(textView2, "binding.verifyContactBlockedOtpLabel");
                        textView2.setText(message);
                        ViewExtensions.show(textView2);
                    }
                    return;
                case 2:
                    VerifyContactFragment verifyContactFragment3 = this.fragment;
                    OTPResponse1 response = (OTPResponse1) obj;
                    VerifyContactFragment.Companion companion3 = VerifyContactFragment.companion;
                    Intrinsics.checkNotNullParameter(verifyContactFragment3, "this$0");
                    // A successful send reaches updateOtpState with true, the opposite of the
                    // error path's reset.
                    verifyContactFragment3.updateOtpState(true, response);
                    return;
                case 3:
                    BaseFragment baseFragment = this.fragment;
                    String it2 = (String) obj;
                    VerifyContactFragment.Companion companion4 = VerifyContactFragment.companion;
                    Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                    OTP otp2 = ((VerifyContactBinding) baseFragment.getBinding()).otpView;
                    Intrinsics.checkNotNullExpressionValue(it2, "it");
                    // The timer text is passed to the OTP view as it arrives.
                    otp2.setTimer(it2);
                    return;
                default:
                    BaseFragment baseFragment2 = this.fragment;
                    Boolean bool = (Boolean) obj;
                    VerifyContactFragment.Companion companion5 = VerifyContactFragment.companion;
                    Intrinsics.checkNotNullParameter(baseFragment2, "this$0");
                    Intrinsics.checkNotNullExpressionValue(bool, "it");
                    // Only true sets TIMEOUT. A false value changes nothing.
                    if (bool) {
                        ((VerifyContactBinding) baseFragment2.getBinding()).otpView.setOTPStatus(OTP.OTPStatus.TIMEOUT);
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // The throwable is rethrown as it is, without wrapping. The throw keyword is there
            // only so the statement ends the path.
            throw sneakyThrow(thrown);
        }
    }

    public ContactVerifyObserver(VerifyContactFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave a method that declares none. The
        // method never returns normally.
        throw (T) thrown;
    }
}
