/*
 * Returns a new empty MutableLiveData on each invoke; AddressViewModel gives INSTANCE to a Kotlin
 * lazy that builds addressesLiveData on first access.
 */
package app.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;



public final class AddressLiveDataFactoryFour extends Lambda implements Function0 {
    public static final AddressLiveDataFactoryFour INSTANCE = new AddressLiveDataFactoryFour();

    public AddressLiveDataFactoryFour() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MutableLiveData();
    }
}
