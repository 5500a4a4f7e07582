package app.recovery;

import a6.l0_2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.core2.SingleEvent;
import app.model.RecoveryDataResponse;
import app.network.ApiException;
import app.resource.ResourceCallback;
import app.resource.ResourceManager;
import app.user.UserRepository;
import app.util.ListUtils;

import hd.g_2;
import hd.h_2;

import it.nornevel.move.R;

import tc.q_2;

/**
 * Keeps the identifiers from step one and requests the recovery email with them; it must be filled
 * before sendRecoveryEmail is called.
 */
public final class CredentialRecoveryEmailViewModel extends AndroidViewModel {

    public final vc.a_2 disposables = new vc.a_2(0);

    @Nullable
    public String partitaIva;

    @Nullable
    public String codiceFiscale;

    public boolean personaFisica;

    public final MutableLiveData<SingleEvent<RecoveryDataResponse>> fetchedMainData = new MutableLiveData<>();

    public final MutableLiveData<SingleEvent<Boolean>> missingData = new MutableLiveData<>();

    public CredentialRecoveryEmailViewModel(Application application) {
        super(application);

        l0_2.e(application, "application");
    }

    public final void handleError(ResourceManager resourceManager, Throwable th) {
        // HTTP 429 is replaced by a localized too-many-requests message; every other error is
        // shown unchanged.
        resourceManager.showError(
                th instanceof ApiException && (((ApiException) th).httpCode == 429)
                        ? new CredentialRecoveryException(
                        ListUtils.getString(this, R.string.credentials_recovery_error_too_many_requests)
                )
                        : th
        );
    }

    public final void sendRecoveryEmail(@NonNull String str, ResourceManager resourceManager) {
        l0_2.e(str, "email");

        vc.a_2 compositeDisposable = this.disposables;
        UserRepository userRepository = UserRepository.INSTANCE;

        // The email argument is checked for null but not passed on; the channel is always the
        // literal "email".
        q_2 resetPasswordObservable = UserRepository.resetPassword(
                this.personaFisica,
                this.codiceFiscale,
                this.partitaIva,
                "email"
        );

        q_2 single = resetPasswordObservable
                .p(uc.a_2.a())
                .w(rd.a_2.c);

        ResourceCallback resourceCallback = new ResourceCallback(resourceManager, 13);
        h_2 mapOperator = new h_2<>(single, resourceCallback);
        RecoveryResultConsumer recoveryResultConsumer = new RecoveryResultConsumer(resourceManager, this, 0);
        // Consumer 0 handles errors and consumer 1 handles the result code, which matches the type
        // split in RecoveryResultConsumer.
        g_2 errorOperator = new g_2<>(mapOperator, recoveryResultConsumer);

        RecoveryResultConsumer recoveryResultConsumer2 = new RecoveryResultConsumer(resourceManager, this, 1);
        // The subscription is added to disposables so onCleared can end it when the view model is
        // discarded.
        compositeDisposable.b(errorOperator.k(recoveryResultConsumer2).t());
    }

    @Override
    public void onCleared() {
        // Disposed before super.onCleared so no callback can reach this view model after it is
        // cleared.
        this.disposables.c();

        super.onCleared();
    }
}
