/*
 * Returns a new empty MutableLiveData on each invoke; AddressViewModel gives INSTANCE to a Kotlin
 * lazy that builds confirmedLiveData on first access.
 */
package app.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;



public final class AddressLiveDataFactoryTwo extends Lambda implements Function0 {
    public static final AddressLiveDataFactoryTwo INSTANCE = new AddressLiveDataFactoryTwo();

    public AddressLiveDataFactoryTwo() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MutableLiveData();
    }
}
