/*
 * Sends a credential-recovery request for the identity held in three public fields and turns the
 * reply into UI signals. sendRecoveryEmail builds an RxJava chain on UserRepository.resetPassword
 * and uses RecoveryResultConsumer cases 0 and 1 for its error and success steps. Those steps hide
 * loading and then either pass the throwable to handleError, post to missingData, or show an error
 * through the ResourceManager. The fields must be set before the call, because the request reads
 * their values when it is built.
 */
package app.recovery;


import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.core2.SingleEvent;
import app.model.RecoveryDataResponse;
import y2.RetrofitException;
import app.resource.ResourceCallback;
import app.resource.ResourceManager;
import app.user.UserRepository;
import app.util.ListUtils;


import it.nornevel.move.R;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;


public final class CredentialRecoveryEmailViewModel extends AndroidViewModel {

    public final CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    public String partitaIva;

    @Nullable
    public String codiceFiscale;

    public boolean personaFisica;

    public final MutableLiveData<SingleEvent<RecoveryDataResponse>> fetchedMainData = new MutableLiveData<>();

    public final MutableLiveData<SingleEvent<Boolean>> missingData = new MutableLiveData<>();

    public CredentialRecoveryEmailViewModel(Application application) {
        super(application);

        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * A RetrofitException whose error response carries code 429 becomes a
     * CredentialRecoveryException with the localized too-many-requests text. Any other throwable,
     * including a RetrofitException with another code, is shown unchanged.
     */
    public final void handleError(ResourceManager resourceManager, Throwable th) {
        resourceManager.showError(
                th instanceof RetrofitException && (((RetrofitException) th).getErrorResponse().getErrorCode() == 429)
                        ? new CredentialRecoveryException(
                        ListUtils.getString(this, R.string.credentials_recovery_error_too_many_requests)
                )
                        : th
        );
    }

    public final void sendRecoveryEmail(@NonNull String str, ResourceManager resourceManager) {
        Intrinsics.checkNotNullParameter(str, "email");

        CompositeDisposable compositeDisposable = this.disposables;
        UserRepository userRepository = UserRepository.INSTANCE;

        // The request is built from the three stored fields and the literal "email", all read at
        // this moment.
        Single resetPasswordObservable = UserRepository.resetPassword(
                this.personaFisica,
                this.codiceFiscale,
                this.partitaIva,
                "email"
        );

        // The request runs on the io scheduler, and the doOn callbacks below run on the main
        // thread, where the loading and error calls happen.
        Single single = resetPasswordObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());

        ResourceCallback resourceCallback = new ResourceCallback(resourceManager, 13);
        Single mapOperator = single.doOnSubscribe(resourceCallback);
        RecoveryResultConsumer recoveryResultConsumer = new RecoveryResultConsumer(resourceManager, this, 0);
        Single errorOperator = mapOperator.doOnError(recoveryResultConsumer);

        RecoveryResultConsumer recoveryResultConsumer2 = new RecoveryResultConsumer(resourceManager, this, 1);
        // The empty error lambda stops RxJava from sending the error, already handled in
        // doOnError, to its global error handler. The disposable is kept so that onCleared can
        // cancel a pending request.
        compositeDisposable.add(errorOperator.doOnSuccess(recoveryResultConsumer2).subscribe(result -> { }, error -> { }));
    }

    @Override
    public void onCleared() {
        // clear() cancels any pending request but, unlike dispose(), leaves the composite usable.
        this.disposables.clear();

        super.onCleared();
    }
}
