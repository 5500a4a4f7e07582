/*
 * Click handler shared by several buttons of the fifth registration step, where the type fixed at
 * construction picks the action. Type 0 opens the assistance screen. Type 1 verifies the typed
 * OTP, or skips ahead when it was already verified. Types 2 and above ask the fragment to request
 * a new OTP. The verification call runs on the background scheduler, returns to the main thread,
 * and reports start, success and failure through helper callbacks that receive the fragment and
 * the OTP view model.
 */
package app.registration;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.assistance2.DispatchRunnable;
import app.auth.viewmodel.OtpRequestConsumer;
import app.auth.viewmodel.OtpViewModel;
import app.auth.viewmodel.RegistrationViewModel;
import app.auth.viewmodel.ViewModelCallback;
import app.binding.FragmentRegistrationStep5Binding;
import app.core2.SingleEvent;
import app.nav.event.AssistanceNavEventData;
import app.nav.event.NavigationEvent;


import di.providers.ProviderHolders;


import it.nornevel.move.core.authentication.model.RegistrationData;


import app.origin.Origin;


import app.di.ServiceLocator;

import java.util.Objects;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public final class ButtonClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; 0 and 1 have their own actions, and every other value
     * requests an OTP.
     */
    public final int type;
    public final RegistrationStep5Fragment fragment;

    public ButtonClickListener(RegistrationStep5Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0: {
                RegistrationStep5Fragment owner = fragment;
                RegistrationStep5Fragment.Companion companion = RegistrationStep5Fragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Origin.FROM_MENU with no extra data is passed as the entry point for the
                // assistance screen.
                owner.postNavEvent(new NavigationEvent.ServizioAssistenzaFragment(new AssistanceNavEventData(Origin.FROM_MENU, null)));
                return;
            }
            case 1: {
                RegistrationStep5Fragment owner = fragment;
                RegistrationStep5Fragment.Companion companion = RegistrationStep5Fragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                SingleEvent event = (SingleEvent) owner.getOtpViewModel().verifyResult.getValue();
                // A verifyResult event already holding true means this code was accepted before,
                // so the user moves to the consents step without a second network call; a null
                // event or false content falls through to verification.
                if (event != null && ((Boolean) event.content).booleanValue()) {
                    owner.postNavEvent(NavigationEvent.ConsentsStep.INSTANCE);
                    return;
                }
                OtpViewModel otpViewModel = owner.getOtpViewModel();
                RegistrationViewModel registrationViewModel = owner.getRegistrationViewModel();
                RegistrationData registrationData = registrationViewModel.registrationData;
                // Missing registration data, or a null phone or email, becomes an empty string, so
                // verifyOtp always gets non-null arguments.
                String phone = registrationData != null ? registrationData.getCellulare() : null;
                if (phone == null) {
                    phone = "";
                }
                RegistrationViewModel secondRegistrationViewModel = owner.getRegistrationViewModel();
                RegistrationData secondRegistrationData = secondRegistrationViewModel.registrationData;
                String email = secondRegistrationData != null ? secondRegistrationData.getEmail() : null;
                if (email == null) {
                    email = "";
                }
                String otp = ((FragmentRegistrationStep5Binding) owner.getBinding()).otpInput.getOtp();
                Objects.requireNonNull(otpViewModel);
                Intrinsics.checkNotNullParameter(otp, "otp");
                CompositeDisposable compositeDisposable = otpViewModel.disposables;
                // The subscription joins the view model's disposables; doOnError hands the failure
                // to OtpRequestConsumer, then onErrorComplete ends the stream normally so the
                // empty subscribe never sees an error.
                compositeDisposable.add(ServiceLocator.INSTANCE.verifyOtp(phone, email, otp).subscribeOn(ProviderHolders.backgroundScheduler).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new ViewModelCallback(owner, 3)).doOnComplete(new DispatchRunnable(owner, otpViewModel)).doOnError(new OtpRequestConsumer(owner, otpViewModel, 2))
                        .onErrorComplete().subscribe());
                return;
            }
            case 2: {
                RegistrationStep5Fragment owner = fragment;
                RegistrationStep5Fragment.Companion companion = RegistrationStep5Fragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Type 2 and the default branch run the same requestOtp call.
                owner.requestOtp();
                return;
            }
            default: {
                RegistrationStep5Fragment owner = fragment;
                RegistrationStep5Fragment.Companion companion = RegistrationStep5Fragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.requestOtp();
            }
        }
    }
}
