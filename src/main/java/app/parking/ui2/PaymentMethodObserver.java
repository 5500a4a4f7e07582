package app.parking.ui2;

import androidx.lifecycle.Observer;

import app.core2.SingleEvent;

/**
 * SelectPaymentMethodFragment's observers of ParkingViewModel, by kind. Kind 0: the city (nothing
 * posts one yet; the screen keeps the zone's city on its item). Kind 1: the stop that the payment
 * started or extended: the loader is hidden and the payment success shown (the screen then closes
 * its activity in onNonceReceived). Kind 2: the state event, true when the extension answered no
 * stop: the same success, without one.
 */
public final class PaymentMethodObserver implements Observer<Object> {
    public final SelectPaymentMethodFragment fragment;
    public final int kind;

    public PaymentMethodObserver(SelectPaymentMethodFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 1) {
            if (value == null) return;
            fragment.hideLoading();
            fragment.showPaymentSuccess(value);
        } else if (kind == 2) {
            if (Boolean.TRUE.equals(((SingleEvent<?>) value).getContentIfNotHandled())) {
                fragment.hideLoading();
                fragment.showPaymentSuccess(null);
            }
        }
    }
}
