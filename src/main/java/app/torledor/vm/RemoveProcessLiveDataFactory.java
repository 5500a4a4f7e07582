/*
 * Returns a new, empty holder per call. TorledorViewModel gives INSTANCE to LazyKt.lazy, and
 * ResultCallback's default case sets a false event on the holder when widget deletion fails.
 */
package app.torledor.vm;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;

import app.core2.SingleEvent;



/**
 * Lazily creates the one-shot remove-process event LiveData for TorledorViewModel.
 */
public final class RemoveProcessLiveDataFactory extends Lambda<MutableLiveData<SingleEvent<Boolean>>> implements Function0<MutableLiveData<SingleEvent<Boolean>>> {
    public static final RemoveProcessLiveDataFactory INSTANCE = new RemoveProcessLiveDataFactory();

    public RemoveProcessLiveDataFactory() {
        super(0);
    }

    @Override
    public MutableLiveData<SingleEvent<Boolean>> invoke() {
        return new MutableLiveData<>();
    }
}
