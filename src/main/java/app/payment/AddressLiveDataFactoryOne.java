/*
 * Returns a new empty MutableLiveData on each invoke; AddressViewModel gives INSTANCE to a Kotlin
 * lazy that builds paymentDone on first access.
 */
package app.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;



public final class AddressLiveDataFactoryOne extends Lambda implements Function0 {
    public static final AddressLiveDataFactoryOne INSTANCE = new AddressLiveDataFactoryOne();

    public AddressLiveDataFactoryOne() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MutableLiveData();
    }
}
