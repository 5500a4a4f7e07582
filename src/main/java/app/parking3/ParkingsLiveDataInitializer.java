/*
 * Supplies CalculatorViewModel's lazy parkings LiveData with no initial value, so PlatePriceMapper
 * finds null there until loadParkings has delivered a list.
 */
package app.parking3;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParkingsLiveDataInitializer extends Lambda implements Function0 {

    public static final ParkingsLiveDataInitializer INSTANCE = new ParkingsLiveDataInitializer();

    @Override
    public Object invoke() {
        return new MutableLiveData();
    }

    public ParkingsLiveDataInitializer() {
        super(0);
    }
}
