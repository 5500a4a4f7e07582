package app.payment;

import androidx.lifecycle.x_2;

import functions.Function0;

import app.collections.Lambda;

/**
 * Lazy factory for billingAddresses. It returns a new, empty LiveData.
 */
public final class BillingAddressesFactory extends Lambda implements Function0 {
    public static final BillingAddressesFactory INSTANCE = new BillingAddressesFactory();

    public BillingAddressesFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new x_2();
    }
}
