package viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.core2.SingleEvent;
import extensions.ViewExtensions;
import app.payment.cache.PaymentMethodsRepository;
import app.resource.ResourceManager;

import kotlin.Unit;

/**
 * Starts a payment request; the screen shows its progress meanwhile and gets one event once the
 * payment is started (an error goes to the screen's showError).
 */
public final class RequestViewModel extends ViewModel {
    public final LiveData<SingleEvent<Unit>> requestStatus(ResourceManager activity, String caseId, String txnId, String operation) {
        PaymentMethodsRepository repository = PaymentMethodsRepository.INSTANCE;
        // The payment methods are synchronised first, then the payment is started; the call runs
        // while the result is observed.
        return ViewExtensions.toEventLiveData(repository.syncData().andThen(repository.startPayment(caseId, txnId, operation, null, null)), activity);
    }
}
