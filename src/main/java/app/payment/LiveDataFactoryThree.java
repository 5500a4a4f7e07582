/*
 * Returns a new empty MutableLiveData on each invoke; CompositeViewModel gives INSTANCE to a
 * Kotlin lazy that backs getPaymentLiveData.
 */
package app.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;



public final class LiveDataFactoryThree extends Lambda implements Function0 {
    public static final LiveDataFactoryThree INSTANCE = new LiveDataFactoryThree();

    public LiveDataFactoryThree() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MutableLiveData();
    }
}
