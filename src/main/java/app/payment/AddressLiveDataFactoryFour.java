package app.payment;

import androidx.lifecycle.x_2;

import functions.Function0;

import app.collections.Lambda;

/**
 * Lazy factory for addressesLiveData. It returns a new, empty LiveData.
 */
public final class AddressLiveDataFactoryFour extends Lambda implements Function0 {
    public static final AddressLiveDataFactoryFour INSTANCE = new AddressLiveDataFactoryFour();

    public AddressLiveDataFactoryFour() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new x_2();
    }
}
