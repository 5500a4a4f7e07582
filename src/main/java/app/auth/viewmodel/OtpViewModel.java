package app.auth.viewmodel;

import android.app.Application;
import android.os.CountDownTimer;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import it.nornevel.move.network.model.OTPType;
import ke.ServiceLocator;
import app.resource.ResourceManager;
import app.core2.SingleEvent;

public final class OtpViewModel extends AndroidViewModel {
    public CountDownTimer timer;
    public final vc.a_2 disposables = new vc.a_2(0);
    public final MutableLiveData<OtpState> state = new MutableLiveData<>();
    public final MutableLiveData<Integer> remainingAttempts = new MutableLiveData<>(Integer.valueOf(0));
    public final MutableLiveData<String> countdownText = new MutableLiveData<>("0:00");
    public final MutableLiveData<SingleEvent<Boolean>> verifyResult = new MutableLiveData<>();
    public final MutableLiveData<SingleEvent<yi.h_2<String, String>>> errorMessage = new MutableLiveData<>();

    public final void requestOtp(ResourceManager manager, String msisdn, String taxId) {
        vc.a_2 disposables = this.disposables;
        // The request runs on a background scheduler and results are delivered through the second
        // scheduler before updating LiveData.
        tc.q_2 request = ServiceLocator.api.sendOtp(OTPType.CELLULARE, taxId, msisdn).w(rd.a_2.c).p(uc.a_2.a());
        ViewModelCallback onSubscribe = new ViewModelCallback(manager, 2);
        // Kind 0 handles success; the separate handler built next handles failure.
        tc.q_2 withSuccess = new hd.h_2<>(request, onSubscribe).k(new OtpRequestConsumer(manager, this, 0));
        OtpRequestConsumer onError = new OtpRequestConsumer(this, manager);
        // The subscription is tracked so clearing the view model cancels it.
        disposables.b(new hd.g_2<>(withSuccess, onError).t());
    }

    public OtpViewModel(Application application) {
        super(application);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        this.disposables.c();
    }
}
