/*
 * Supplies CalculatorViewModel's lazy calculator-visibility LiveData, starting false, so the
 * calculator counts as closed and shows its closed title until setVisibility(true).
 */
package app.parking3;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VisibilityInitializer extends Lambda implements Function0 {

    public static final VisibilityInitializer INSTANCE = new VisibilityInitializer();

    @Override
    public Object invoke() {
        return new MutableLiveData(Boolean.FALSE);
    }

    public VisibilityInitializer() {
        super(0);
    }
}
