package app.auth.viewmodel;

import a6.l0_2;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.ApiClient;
import app.api.RegistrationService;
import app.core2.PhoneValidator;
import app.core2.SingleEvent;
import app.locator.ServiceLocator;
import app.resource.ResourceCallback;
import app.resource.ResourceManager;

import it.nornevel.move.core.authentication.model.RegistrationBusinessData;
import it.nornevel.move.network.model.OTPType;
import it.nornevel.move.network.model.RegistrationBusinessMappersKt;
import it.nornevel.move.network.model.RegistrationBusinessRequest;

import java.util.Objects;
import java.util.UUID;

/**
 * Holds the registration and OTP state. The countdown field is replaced whenever a new code
 * arrives.
 */
public final class RegistrationViewModel2 extends ViewModel {
    public CountDownTimer countDownTimer;
    public final vc.a_2 disposables = new vc.a_2(0);
    public final MutableLiveData<SingleEvent<yi.h_2<String, String>>> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<Integer> remainingAttempts = new MutableLiveData<>(0);
    public final MutableLiveData<SingleEvent<Boolean>> sendOtpResult = new MutableLiveData<>();
    public final MutableLiveData<OtpState> state = new MutableLiveData<>();
    public final MutableLiveData<String> timerText = new MutableLiveData<>("0:00");
    public final MutableLiveData<SingleEvent<Boolean>> verifyOtpResult = new MutableLiveData<>();

    public final void register(RegistrationBusinessData registrationBusinessData, ResourceManager resourceManager) {
        l0_2.e(registrationBusinessData, "registrationBusinessData");
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        ApiClient apiClient = ServiceLocator.apiClient;
        RegistrationBusinessRequest mapRegistrationBusinessDataToRegistrationBusinessRequest = RegistrationBusinessMappersKt.mapRegistrationBusinessDataToRegistrationBusinessRequest(registrationBusinessData);
        Objects.requireNonNull(apiClient);
        l0_2.e(mapRegistrationBusinessDataToRegistrationBusinessRequest, "request");
        // The same timestamp is sent as a header value and used in the signature, so both must
        // come from this one read.
        long currentTimeMillis = System.currentTimeMillis();
        // request signature derived from the timestamp and a shared secret
        String signature = PhoneValidator.hash(currentTimeMillis + "_YOUR_SIGNING_SECRET");
        RegistrationService registrationService = apiClient.registrationService;
        String uuid = UUID.randomUUID().toString();
        l0_2.d(uuid, "randomUUID().toString()");
        // The network call runs on the rd.a_2.c scheduler and results are delivered on the main
        // scheduler, since LiveData.j must be called on the main thread.
        tc.a_2 registration = registrationService.registerBusiness(uuid, String.valueOf(currentTimeMillis), signature, mapRegistrationBusinessDataToRegistrationBusinessRequest).r(rd.a_2.c);
        tc.p_2 mainScheduler = uc.a_2.a();
        // This chain is not added to disposables, so onCleared does not cancel it.
        new cd.h_2(registration, mainScheduler).k(new ResourceCallback(resourceManager, 20)).h(new ManagerDismissTask(resourceManager, this, 0)).i(new RegistrationConsumer(resourceManager, this, 2)).o();
    }

    public final void requestOtp(String cellulare, String email, ResourceManager resourceManager) {
        l0_2.e(cellulare, "cellulare");
        l0_2.e(email, "email");
        vc.a_2 compositeDisposable = this.disposables;
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        tc.q_2 otpRequest = ServiceLocator.apiClient.requestOtp(OTPType.CELLULARE, email, cellulare).w(rd.a_2.c).p(uc.a_2.a());
        ResourceCallback resourceCallback = new ResourceCallback(resourceManager, 19);
        RegistrationConsumer registrationConsumer = new RegistrationConsumer(resourceManager, this, 0);
        // Kind 0 handles success and the two-argument consumer handles errors, and the
        // subscription is tracked so onCleared disposes it.
        compositeDisposable.b(new hd.g_2<>(new hd.h_2<>(otpRequest, resourceCallback).k(registrationConsumer), new RegistrationConsumer(this, resourceManager)).t());
    }

    @Override
    public void onCleared() {
        // Dispose pending requests so callbacks do not write to LiveData after the ViewModel is
        // gone.
        this.disposables.f();
        super.onCleared();
    }
}
