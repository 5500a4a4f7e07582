/*
 * Routes four clicks of the email OTP registration step, chosen by the action code given at
 * construction. Action 0 opens assistance, action 1 either moves on or verifies the typed code,
 * and actions 2 and above ask the fragment for a new OTP. Verification takes the email and mobile
 * number from the registration view model's RegistrationData and the code from the OTP widget,
 * then calls the API client on a background scheduler. Results come back on the main thread: to
 * DispatchRunnable on completion and to OtpConsumer on error, both tied to the fragment and its
 * OtpViewModel2.
 */
package app.registration;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.origin.Origin;
import app.di.ServiceLocator;
import app.core2.SingleEvent;
import app.binding.OtpFragmentBinding;
import app.assistance2.DispatchRunnable;
import it.nornevel.move.core.authentication.model.RegistrationData;
import it.nornevel.move.network.model.OTPType;
import app.nav.event.AssistanceNavEventData;
import app.nav.event.NavigationEvent;
import di.providers.ProviderHolders;
import io.reactivex.Completable;
import app.resource.ResourceCallback;
import app.auth.viewmodel.OtpConsumer;
import app.auth.viewmodel.OtpViewModel2;

import java.util.Objects;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public final class RegistrationClickListener implements View.OnClickListener {
    /**
     * 0 opens assistance, 1 verifies or continues, and 2 or any other value requests a new OTP.
     */
    public final int action;
    public final RegistrationStep3Fragment fragment;

    public RegistrationClickListener(RegistrationStep3Fragment registrationStep3Fragment, int i) {
        this.action = i;
        this.fragment = registrationStep3Fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        String str = null;
        switch (this.action) {
            case 0:
                RegistrationStep3Fragment this$0 = this.fragment;
                RegistrationStep3Fragment.Companion companion = RegistrationStep3Fragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.navigate(new NavigationEvent.ServizioAssistenzaFragment(new AssistanceNavEventData(Origin.FROM_MENU, null)));
                return;
            case 1:
                RegistrationStep3Fragment this$02 = this.fragment;
                RegistrationStep3Fragment.Companion companion2 = RegistrationStep3Fragment.Companion;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                SingleEvent<Boolean> orNull = this$02.getAddressViewModel().otpResult.getValue();
                // The fragment navigates only when an otpResult event exists and holds true; a
                // missing value or false starts verification instead. The content field is read
                // directly, so the event is not consumed and later clicks keep skipping straight
                // to navigation.
                if (orNull == null || !orNull.content.booleanValue()) {
                    OtpViewModel2 addressViewModel = this$02.getAddressViewModel();
                    RegistrationData registrationData = this$02.getRegistrationViewModel().registrationData;
                    // Missing registration data or missing fields become empty strings, so the
                    // request is still sent, with an email of "", when registrationData is null.
                    String str2 = "";
                    String email = registrationData == null ? null : registrationData.getEmail();
                    if (email == null) {
                        email = "";
                    }
                    RegistrationData registrationData2 = this$02.getRegistrationViewModel().registrationData;
                    if (registrationData2 != null) {
                        str = registrationData2.getCellulare();
                    }
                    if (str == null) {
                        str = str2;
                    }
                    String otp = ((OtpFragmentBinding) this$02.getBinding()).registrationEmailOtp.getOtp();
                    Objects.requireNonNull(addressViewModel);
                    Intrinsics.checkNotNullParameter(otp, "otp");
                    CompositeDisposable disposables = addressViewModel.disposables;
                    ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
                    // The OTP type is always EMAIL here, even though the mobile number is sent as
                    // well.
                    OTPType otpType = OTPType.EMAIL;
                    Intrinsics.checkNotNullParameter(otpType, "otpType");
                    Completable otpRequest = ServiceLocator.apiClient.verifyOtp(otpType, email, str, otp).subscribeOn(ProviderHolders.backgroundScheduler);
                    Scheduler mainThread = AndroidSchedulers.mainThread();
                    // The success and error handlers passed to subscribe are empty; the outcome is
                    // handled by the doOnComplete and doOnError steps. Supplying an error handler
                    // keeps RxJava from routing failures to its global error handler.
                    disposables.add(otpRequest.observeOn(mainThread).doOnComplete(new DispatchRunnable(this$02, addressViewModel)).doOnError(new OtpConsumer(this$02, addressViewModel, 2)).subscribe(() -> { }, throwable -> { }));
                    return;
                }
                this$02.navigate(NavigationEvent.OtpVerifiedEvent.INSTANCE);
                return;
            case 2:
                RegistrationStep3Fragment this$03 = this.fragment;
                RegistrationStep3Fragment.Companion companion3 = RegistrationStep3Fragment.Companion;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Case 2 and the default branch make the same requestOtp call.
                this$03.requestOtp();
                return;
            default:
                RegistrationStep3Fragment this$04 = this.fragment;
                RegistrationStep3Fragment.Companion companion4 = RegistrationStep3Fragment.Companion;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                this$04.requestOtp();
                return;
        }
    }
}
