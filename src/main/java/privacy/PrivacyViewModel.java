/*
 * Holds privacy and terms-and-conditions state for its screens and exposes the related network
 * calls as LiveData. Each call subscribes on the d2Provider scheduler and observes on the main
 * thread. ViewExtensions.toLiveData then converts it using the caller's ResourceManager. The terms
 * version check caches its outcome in termsStatus, so later calls reuse it, while privacy updates
 * and terms text fetches go to the server every time.
 */
package privacy;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;


import app.repository.BookingParkingRepository;
import app.resource.ResourceManager;

import com.EldaZa.us.mobility.network.model.UserPrivacyLevel;
import com.EldaZa.us.mobility.network.model.UserPrivacyRequest;
import com.EldaZa.us.mobility.network.model.UserTerminiCondizioniTestoMobilityPaymentRequest;


import di.providers.ProviderHolders;


import extensions.ViewExtensions;

import kotlin.jvm.functions.Function1;

import it.nornevel.move.core.privacy.model.CondizioniMobilityPayment;
import it.nornevel.move.core.privacy.model.PrivacyModelMappersKt;
import it.nornevel.move.core.privacy.model.UtentePrivacy;
import it.nornevel.move.core.privacy.model.UtentePrivacyLevel;


import payment.PaymentConditions;


import java.util.Objects;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public final class PrivacyViewModel extends AndroidViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<UtentePrivacy> privacy = new MutableLiveData<>();
    public UtentePrivacyLevel selectedLevel;
    public UtentePrivacyLevel previousLevel;
    /**
     * This is the cached result of checkTermsVersion. The first value tells whether the current
     * terms are below the minimum. The second is the minimum version when the first is TRUE, and
     * the current version otherwise.
     */
    public final MutableLiveData<Pair<Boolean, Integer>> termsStatus = new MutableLiveData<>();

    public PrivacyViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        new MutableLiveData<>();
    }

    public final LiveData<Pair<Boolean, Integer>> checkTermsVersion(final ResourceManager rManager) {
        // The cache test looks at the value, not at a pending request, so calls made before the
        // first result is posted each start a new fetch.
        if (this.termsStatus.getValue() == null) {
            PaymentConditions paymentConditions = PaymentConditions.INSTANCE;
            return Transformations.switchMap(ViewExtensions.toLiveData(PaymentConditions.getMobilityPaymentConditions().subscribeOn(ProviderHolders.d2Provider).observeOn(AndroidSchedulers.mainThread()), rManager), new Function1<CondizioniMobilityPayment, LiveData<Pair<Boolean, Integer>>>() {
                @Override
                public LiveData<Pair<Boolean, Integer>> invoke(CondizioniMobilityPayment termini) {
                    int intValue;
                    PrivacyViewModel privacyViewModel = PrivacyViewModel.this;
                    int i = 0;
                    // Missing conditions or missing version fields count as 0. Current 3 with
                    // minimum 5 gives (TRUE, 5), current 5 with minimum 3 gives (FALSE, 5), and
                    // both missing give (FALSE, 0).
                    Integer versioneTerminiCondizioni = termini == null ? null : termini.getVersioneTerminiCondizioni();
                    if (versioneTerminiCondizioni != null) {
                        intValue = versioneTerminiCondizioni.intValue();
                    } else {
                        intValue = 0;
                    }
                    Integer versioneMinimaTerminiCondizioni = termini == null ? null : termini.getVersioneMinimaTerminiCondizioni();
                    if (versioneMinimaTerminiCondizioni != null) {
                        i = versioneMinimaTerminiCondizioni.intValue();
                    }
                    // TRUE with the minimum version when the accepted terms are older than the required minimum
                    privacyViewModel.termsStatus.postValue(intValue < i ? new Pair(Boolean.TRUE, i) : new Pair(Boolean.FALSE, intValue));
                    // postValue delivers asynchronously, so the returned termsStatus may emit the
                    // new pair only after this returns, and switchMap forwards it then.
                    return privacyViewModel.termsStatus;
                }
            });
        } else {
            // Once a pair is cached, no request is made and the same LiveData is returned.
            return this.termsStatus;
        }
    }

    /**
     * Sends the mapped privacy level to the server off the main thread and reports completion on
     * the main thread (a Unit, as the consent observers take it).
     */
    public final LiveData<Unit> updatePrivacyLevel(UtentePrivacyLevel utentePrivacyLevel, ResourceManager resourceManager) {
        Intrinsics.checkNotNullParameter(utentePrivacyLevel, "utentePrivacyLevel");
        PaymentConditions paymentConditions = PaymentConditions.INSTANCE;
        BookingParkingRepository client = PaymentConditions.client;
        UserPrivacyLevel mapUserLevelSetUtentePrivacy = PrivacyModelMappersKt.mapUserLevelSetUtentePrivacy(utentePrivacyLevel);
        // Throws NullPointerException if the shared client has not been set.
        Objects.requireNonNull(client);
        Intrinsics.checkNotNullParameter(mapUserLevelSetUtentePrivacy, "privacyLevel");
        // The request body carries only the privacy level mapped from the app model.
        UserPrivacyRequest userPrivacyRequest = new UserPrivacyRequest();
        userPrivacyRequest.setPrivacyLevel(mapUserLevelSetUtentePrivacy);
        return ViewExtensions.toLiveData(client.api.updatePrivacy(userPrivacyRequest).subscribeOn(ProviderHolders.d2Provider).observeOn(AndroidSchedulers.mainThread()), resourceManager);
    }

    /** The text of the terms and conditions of the given version. */
    public final LiveData<UserTerminiCondizioniTestoMobilityPaymentRequest> fetchTermsConditionsReturnValue(int version, ResourceManager resourceManager) {
        // The version is passed straight to the API with no caching, so each call makes a new
        // request.
        return ViewExtensions.toLiveData(PaymentConditions.client.api.getTermsAndConditionsText(version).subscribeOn(ProviderHolders.d2Provider).observeOn(AndroidSchedulers.mainThread()), resourceManager);
    }

    @Override
    public void onCleared() {
        // The composite is disposed before the base cleanup, so any subscriptions it holds end
        // with the view model.
        this.disposables.dispose();
        super.onCleared();
    }
}
