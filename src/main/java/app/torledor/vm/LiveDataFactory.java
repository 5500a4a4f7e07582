/*
 * Creates a new, empty holder of one-shot Boolean events per call. PostSaleViewModel wraps
 * INSTANCE in LazyKt.lazy for status$delegate, so get_status builds it on first access.
 */
package app.torledor.vm;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;

import app.core2.SingleEvent;



public final class LiveDataFactory extends Lambda<MutableLiveData<SingleEvent<Boolean>>> implements Function0<MutableLiveData<SingleEvent<Boolean>>> {
    public static final LiveDataFactory INSTANCE = new LiveDataFactory();

    public LiveDataFactory() {
        super(0);
    }

    @Override
    public MutableLiveData<SingleEvent<Boolean>> invoke() {
        return new MutableLiveData<>();
    }
}
