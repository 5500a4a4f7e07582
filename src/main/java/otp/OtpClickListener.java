/*
 * Handles every click on the OTP step (RegistrationStep3Fragment); the constructor's kind picks
 * the action. Kind 0 opens the assistance screen. Kinds 2 and above ask the view model to request
 * a new OTP for the fragment's phone number and e-mail. Kind 1 moves the flow forward in order. It
 * navigates on once the verify result holds true, otherwise registers once the send result holds
 * true, and otherwise sends the typed code to verifyOtp.
 */
package otp;

import android.view.View;

import app.auth.viewmodel.ManagerDismissTask;
import app.auth.viewmodel.RegistrationConsumer;
import app.auth.viewmodel.RegistrationViewModel2;
import app.binding.OtpBinding;
import app.core2.SingleEvent;
import app.di.ServiceLocator;
import app.origin.Origin;
import app.nav.event.AssistanceNavEventData;
import app.nav.event.NavigationEvent;
import app.resource.ResourceCallback;
import app.dialog.NavigableFragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class OtpClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Any value other than 0, 1 or 2 falls to default, which acts
     * like 2.
     */
    public final int kind;
    public final RegistrationStep3Fragment owner;

    public OtpClickListener(RegistrationStep3Fragment registrationStep3Fragment, int kind) {
        this.kind = kind;
        this.owner = registrationStep3Fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                NavigableFragment fragment = this.owner;
                RegistrationStep3Fragment.Companion companion = RegistrationStep3Fragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.navigate(new NavigationEvent.ServizioAssistenzaFragment(new AssistanceNavEventData(Origin.FROM_MENU, null)));
                return;
            }
            case 1: {
                RegistrationStep3Fragment fragment = this.owner;
                RegistrationStep3Fragment.Companion companion = RegistrationStep3Fragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Checked first: a verify event with content true means the code was already
                // accepted, so the click only completes step 3. A null event, meaning nothing
                // verified yet, falls through.
                SingleEvent registrationEvent = fragment.getViewModel().verifyOtpResult.getValue();
                if (registrationEvent != null && ((Boolean) registrationEvent.content).booleanValue()) {
                    fragment.navigate(NavigationEvent.Step3Completed.INSTANCE);
                    return;
                }
                // Reached only when verification is not true. A true send result makes the click
                // submit the shared registration data instead of calling verifyOtp.
                SingleEvent otpEvent = fragment.getViewModel().sendOtpResult.getValue();
                if (otpEvent != null && ((Boolean) otpEvent.content).booleanValue()) {
                    fragment.getViewModel().register(fragment.getRegistrationDataViewModel().registrationData, fragment);
                    return;
                }
                RegistrationViewModel2 viewModel = fragment.getViewModel();
                String cellulare = fragment.getCellulare();
                String email = fragment.getEmail();
                // The code is read from the OTP widget at click time. The checks below throw if
                // the phone number, e-mail or code is null.
                String otp = ((OtpBinding) fragment.getBinding()).otp.getOtp();
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(cellulare, "cellulare");
                Intrinsics.checkNotNullParameter(email, "email");
                Intrinsics.checkNotNullParameter(otp, "otp");
                CompositeDisposable compositeDisposable = viewModel.disposables;
                ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
                // The verify call runs on the io scheduler. Its result is observed on the main
                // thread, because the handlers touch the fragment.
                Completable verifyRequest = ServiceLocator.verifyOtp(cellulare, email, otp).subscribeOn(Schedulers.io());
                // doOnComplete sits before onErrorComplete, so ManagerDismissTask runs only on a
                // real success. On an error, RegistrationConsumer runs, then the error is turned
                // into completion and the stream ends without reaching subscribe.
                Scheduler mainScheduler = AndroidSchedulers.mainThread();
                // RegistrationConsumer's code-check kind (its default) and kind 3 of ManagerDismissTask handle the
                // outcome; the subscription is held in the view model's disposables.
                compositeDisposable.add(verifyRequest.observeOn(mainScheduler).doOnSubscribe(new ResourceCallback(fragment, 21)).doOnError(new RegistrationConsumer(fragment, viewModel, 3))
                        .doOnComplete(new ManagerDismissTask(fragment, viewModel, 3)).onErrorComplete().subscribe());
                return;
            }
            case 2: {
                RegistrationStep3Fragment fragment = this.owner;
                RegistrationStep3Fragment.Companion companion = RegistrationStep3Fragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().requestOtp(fragment.getCellulare(), fragment.getEmail(), fragment);
                return;
            }
            // Same request as kind 2, so an unknown kind still re-sends the OTP.
            default: {
                RegistrationStep3Fragment fragment = this.owner;
                RegistrationStep3Fragment.Companion companion = RegistrationStep3Fragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().requestOtp(fragment.getCellulare(), fragment.getEmail(), fragment);
                return;
            }
        }
    }
}
