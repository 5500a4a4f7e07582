/*
 * Handles the results of payment calls for PaymentViewModel, with mode choosing the branch: 0 a
 * loaded billing address, 1 a paid parking status, 3 a completed debit, and 2 or any other value
 * an error. Each branch hides the owner's loader and posts to one of the view model's LiveData,
 * wrapping one-shot results in SingleEvent. The error branches also show the error through the
 * ResourceManager before posting it.
 */
package app.parking3;

import app.resource.ResourceManager;
import app.core2.SingleEvent;
import it.nornevel.move.core.common.user.model.BillingAddress;
import it.nornevel.move.core.parking.model.Debit;
import it.nornevel.move.core.parking.model.UserParkingStatus;
import kotlin.Unit;
import io.reactivex.functions.Consumer;

public final class PaymentResultConsumer implements Consumer {
    public final int mode;
    public final ResourceManager manager;
    public final PaymentViewModel owner;


    /** Mode 0: the billing address that the structure-parking payment screen loaded. */
    public PaymentResultConsumer(ResourceManager resourceManager, PaymentViewModel paymentViewModel) {
        this(resourceManager, paymentViewModel, 0);
    }

    public PaymentResultConsumer(ResourceManager resourceManager,
                                 PaymentViewModel paymentViewModel, int mode) {
        this.mode = mode;
        this.manager = resourceManager;
        this.owner = paymentViewModel;
    }

    @Override
    public final void accept(final Object obj) {
        switch (mode) {
            case 0: {
                ResourceManager resourceManager = this.manager;
                PaymentViewModel paymentViewModel = this.owner;
                BillingAddress content = (BillingAddress) obj;
                // Only this branch checks the ResourceManager for null.
                if (resourceManager != null) {
                    ResourceManager.Companion.hideLoading(resourceManager, false, 1, (Object) null);
                }

                // The address is posted as is, not in a SingleEvent, so an observer that
                // subscribes again sees it again.
                paymentViewModel.selectedBillingAddressLiveData.postValue(content);
                return;
            }
            case 1: {
                ResourceManager resourceManager = this.manager;
                PaymentViewModel paymentViewModel = this.owner;
                UserParkingStatus.Paid paid = (UserParkingStatus.Paid) obj;
                // Modes 1 and 2 hide the loader through hideLoading(true) rather than the
                // Companion default used by modes 0, 3 and the default branch.
                resourceManager.hideLoading(true);
                paymentViewModel.usePaymentCompletedLiveData.postValue(new SingleEvent(paid));
                return;
            }
            case 2: {
                ResourceManager resourceManager = this.manager;
                PaymentViewModel paymentViewModel = this.owner;
                Throwable error = (Throwable) obj;
                resourceManager.hideLoading(true);
                resourceManager.showError(error);
                paymentViewModel.paymentErrorLiveData.postValue(new SingleEvent(error));
                return;
            }
            case 3: {
                ResourceManager resourceManager = this.manager;
                PaymentViewModel paymentViewModel = this.owner;
                // The debit itself is not forwarded; observers only learn that a debit payment
                // finished.
                Debit debit = (Debit) obj;
                ResourceManager.Companion.hideLoading(resourceManager, false, 1, (Object) null);
                paymentViewModel.debitPaymentCompletedLiveData.postValue(new SingleEvent(Unit.INSTANCE));
                return;
            }
            default: {
                ResourceManager resourceManager = this.manager;
                PaymentViewModel paymentViewModel = this.owner;
                // Same as mode 2 except for how the loader is hidden.
                Throwable error = (Throwable) obj;
                ResourceManager.Companion.hideLoading(resourceManager, false, 1, (Object) null);
                resourceManager.showError(error);
                paymentViewModel.paymentErrorLiveData.postValue(new SingleEvent(error));
                return;
            }
        }
    }
}
