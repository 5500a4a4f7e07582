package app.torledor.vm;

import androidx.lifecycle.MutableLiveData;

import app.core2.SingleEvent;

import lambda.Producer;

import references.ArityLambda;

/**
 * Lazily creates the one-shot remove-process event LiveData for TorledorViewModel.
 */
public final class RemoveProcessLiveDataFactory extends ArityLambda implements Producer<MutableLiveData<SingleEvent<Boolean>>> {
    public static final RemoveProcessLiveDataFactory INSTANCE = new RemoveProcessLiveDataFactory();

    public RemoveProcessLiveDataFactory() {
        super(0);
    }

    @Override
    public MutableLiveData<SingleEvent<Boolean>> invoke() {
        return new MutableLiveData<>();
    }
}
