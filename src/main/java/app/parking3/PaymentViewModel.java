/*
 * Keeps the results of payment screens as LiveData: the selected billing address, an authorization
 * pair, completed debit and parking payments, and payment errors. PaymentResultConsumer posts into
 * the mutable fields, and each has a KProperty0 wrapper whose get returns that same field.
 * checkParkingAccess turns the list of payment methods into a one-shot answer, and onCleared
 * disposes what was collected in disposables.
 */
package app.parking3;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core2.SingleEvent;
import app.payment.cache.PaymentMethodsRepository;
import app.resource.ResourceManager;
import extensions.ViewExtensions;
import io.reactivex.Single;
import it.nornevel.move.core.common.user.model.BillingAddress;
import it.nornevel.move.core.parking.model.UserParkingStatus;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.reflect.KProperty0;
import io.reactivex.disposables.CompositeDisposable;

public final class PaymentViewModel extends AndroidViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Holds the last address without SingleEvent, unlike the fields below, so a new observer gets
     * it again.
     */
    public final MutableLiveData<BillingAddress> selectedBillingAddressLiveData = new MutableLiveData<>();
    public final KProperty0 selectedBillingAddressDelegate = new BillingAddressProperty(this);

    public final MutableLiveData<SingleEvent<Pair<String, String>>> paymentAuthorizedLiveData = new MutableLiveData<>();
    public final KProperty0 paymentAuthorizedDelegate = new PaymentAuthorizedProperty(this);

    public final MutableLiveData<SingleEvent<Unit>> debitPaymentCompletedLiveData = new MutableLiveData<>();
    public final KProperty0 debitPaymentCompletedDelegate = new DebitPaymentCompletedProperty(this);

    /**
     * Carries the Paid status of a settled parking, posted by PaymentResultConsumer mode 1.
     */
    public final MutableLiveData<SingleEvent<UserParkingStatus.Paid>> usePaymentCompletedLiveData = new MutableLiveData<>();
    public final KProperty0 usePaymentCompletedDelegate = new UsePaymentCompletedProperty(this);

    public final MutableLiveData<SingleEvent<Throwable>> paymentErrorLiveData = new MutableLiveData<>();
    public final KProperty0 paymentErrorDelegate = new PaymentErrorProperty(this);

    @Override
    public void onCleared() {
        disposables.dispose();
        super.onCleared();
    }
    /**
     * Reads through the property wrapper, which returns selectedBillingAddressLiveData itself,
     * typed read-only.
     */
    public final LiveData<BillingAddress> getSelectedBillingAddressLiveData() {
        return (LiveData) selectedBillingAddressDelegate.get();
    }

    public PaymentViewModel(Application application) {
        super(application);
    }

    /**
     * Whether the user may enter a structure parking: the stay is charged at the exit, so a payment
     * method must be on file (ParkingAccessFragment asks before the gate scan and before the access
     * request).
     */
    public final LiveData<SingleEvent<Boolean>> checkParkingAccess(ResourceManager resourceManager) {
        // Example: an empty methods list gives false, one saved method gives true.
        Single<Boolean> hasPaymentMethod = PaymentMethodsRepository.INSTANCE.fetchContent2().map(methods -> !methods.isEmpty());
        return ViewExtensions.toEventLiveData(hasPaymentMethod, resourceManager);
    }
}
