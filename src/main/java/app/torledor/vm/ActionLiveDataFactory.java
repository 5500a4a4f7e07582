package app.torledor.vm;

import androidx.lifecycle.MutableLiveData;

import app.core2.SingleEvent;

import lambda.Producer;

import references.ArityLambda;

/**
 * Lazily creates the one-shot action-event LiveData for TorledorViewModel.
 */
public final class ActionLiveDataFactory extends ArityLambda implements Producer<MutableLiveData<SingleEvent<Boolean>>> {
    public static final ActionLiveDataFactory INSTANCE = new ActionLiveDataFactory();

    public ActionLiveDataFactory() {
        super(0);
    }

    @Override
    public MutableLiveData<SingleEvent<Boolean>> invoke() {
        return new MutableLiveData<>();
    }
}
