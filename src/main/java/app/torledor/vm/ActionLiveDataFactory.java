/*
 * Returns a new, empty holder for one-shot Boolean events on each call. TorledorViewModel keeps
 * INSTANCE in a lazy, so getActionMutable builds the holder once, on first use.
 */
package app.torledor.vm;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;

import app.core2.SingleEvent;



/**
 * Lazily creates the one-shot action-event LiveData for TorledorViewModel.
 */
public final class ActionLiveDataFactory extends Lambda<MutableLiveData<SingleEvent<Boolean>>> implements Function0<MutableLiveData<SingleEvent<Boolean>>> {
    public static final ActionLiveDataFactory INSTANCE = new ActionLiveDataFactory();

    public ActionLiveDataFactory() {
        // Arity zero: invoke takes no arguments.
        super(0);
    }

    @Override
    public MutableLiveData<SingleEvent<Boolean>> invoke() {
        return new MutableLiveData<>();
    }
}
