package viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.core2.SingleEvent;
import extensions.ViewExtensions;
import app.live.MergedSource;
import app.live.MutableLiveHolder;
import app.payment.cache.PaymentMethodsRepository;
import app.request.ClaimRequestSingle;
import app.ui.MainActivity;

import kotlin.Unit;

/**
 * Starts a payment request and exposes it merged with an immediate loading event.
 */
public final class RequestViewModel extends ViewModel {
    public final LiveData<SingleEvent<Unit>> requestStatus(MainActivity activity, String caseId, String txnId, String operation) {
        PaymentMethodsRepository repository = PaymentMethodsRepository.INSTANCE;
        // The request is built and executed here, on the calling thread, before any observer is
        // attached.
        ClaimRequestSingle request = repository.syncData().execute(repository.startPayment(caseId, txnId, operation, null, null));
        // Emitted first so observers can show a loader until the request source delivers.
        SingleEvent<Unit> loadingLiveData = new SingleEvent<>(Unit.INSTANCE);
        MutableLiveHolder loadingLiveHolder = new MutableLiveHolder<>(loadingLiveData);
        return ViewExtensions.bindLifecycle(new MergedSource<>(loadingLiveHolder, request), activity);
    }
}
