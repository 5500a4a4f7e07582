/*
 * Supplies CalculatorViewModel's lazy hour LiveData, starting at 0, which FieldExtractor kind 0
 * maps to false and loadPrices treats as no prices.
 */
package app.parking3;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HourValueInitializer extends Lambda implements Function0 {

    public static final HourValueInitializer INSTANCE = new HourValueInitializer();

    @Override
    public Object invoke() {
        return new MutableLiveData(0);
    }

    public HourValueInitializer() {
        super(0);
    }
}
