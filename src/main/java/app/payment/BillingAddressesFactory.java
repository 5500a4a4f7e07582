/*
 * Returns a new empty MutableLiveData on each invoke; AddressViewModel hands INSTANCE to a Kotlin
 * lazy for its billingAddresses field.
 */
package app.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;



public final class BillingAddressesFactory extends Lambda implements Function0 {
    public static final BillingAddressesFactory INSTANCE = new BillingAddressesFactory();

    public BillingAddressesFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MutableLiveData();
    }
}
