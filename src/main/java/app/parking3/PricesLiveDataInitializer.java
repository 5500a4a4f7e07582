/*
 * Supplies CalculatorViewModel's lazy prices LiveData with no initial value, so the pins carry no
 * prices until loadPrices delivers a list.
 */
package app.parking3;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PricesLiveDataInitializer extends Lambda implements Function0 {


    public static final PricesLiveDataInitializer INSTANCE = new PricesLiveDataInitializer();

    @Override
    public Object invoke() {
        return new MutableLiveData();
    }

    public PricesLiveDataInitializer() {
        super(0);
    }
}
