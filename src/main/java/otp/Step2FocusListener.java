/*
 * When the step-2 e-mail field loses focus, asks the server whether the e-mail is already in use.
 * It does this only when step2Data holds an e-mail and the emailTaken result is still null. The
 * checkEmail request carries a fresh correlation id. ResourceCallback kind 18 runs at subscribe,
 * ParkingRunnable on completion and ContinuationTask on error.
 */
package otp;

import android.view.View;

import app.auth.viewmodel.ParkingRunnable;
import app.auth.viewmodel.Step2ViewModel;
import app.di.ServiceLocator;
import app.network.ApiClient;
import app.network.RegistrationService;
import app.resource.ResourceCallback;
import app.tasks.ContinuationTask;
import it.nornevel.move.core.authentication.model.RegistrationBusinessStep2Data;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import java.util.UUID;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class Step2FocusListener implements View.OnFocusChangeListener {
    public final RegistrationBusinessStep2Fragment owner;

    public Step2FocusListener(RegistrationBusinessStep2Fragment registrationBusinessStep2Fragment) {
        this.owner = registrationBusinessStep2Fragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        RegistrationBusinessStep2Fragment fragment = this.owner;
        RegistrationBusinessStep2Fragment.Companion companion = RegistrationBusinessStep2Fragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Gaining focus does nothing; only leaving the field can start a check.
        if (!hasFocus) {
            String email = null;
            RegistrationBusinessStep2Data data = fragment.getViewModel().step2Data.getValue();
            if (data != null) {
                email = data.getEmail();
            }
            // the email is checked only while its availability is still unknown
            if (email != null && fragment.getViewModel().getEmailTaken().getValue() == null) {
                // A non-null emailTaken value suppresses further checks, so a new request is sent
                // only while that value is null.
                Step2ViewModel viewModel = fragment.getViewModel();
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(email, "email");
                Intrinsics.checkNotNullParameter(fragment, "manager");
                CompositeDisposable compositeDisposable = viewModel.disposables;
                ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
                Intrinsics.checkNotNullParameter(email, "email");
                ApiClient apiClient = ServiceLocator.apiClient;
                Objects.requireNonNull(apiClient);
                Intrinsics.checkNotNullParameter(email, "email");
                RegistrationService registrationService = apiClient.registrationService;
                // Each check gets its own random UUID as correlation id.
                String correlationId = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(correlationId, "randomUUID().toString()");
                // The request runs on the io scheduler and its callbacks run on the main thread.
                // ParkingRunnable receives the checked e-mail and the view model, and the
                // subscription is kept in the view model's disposables.
                compositeDisposable.add(registrationService.checkEmail(correlationId, email).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new ResourceCallback(fragment, 18)).doOnComplete(new ParkingRunnable(fragment, viewModel, email))
                        .doOnError(new ContinuationTask(fragment, viewModel)).subscribe());
            }
        }
    }
}
