package app.torledor.vm;

import androidx.lifecycle.MutableLiveData;

import app.core2.SingleEvent;

import lambda.Producer;

import references.ArityLambda;

/**
 * Lazily creates the one-shot remove-ticket event LiveData for TorledorViewModel.
 */
public final class RemoveTicketLiveDataFactory extends ArityLambda implements Producer<MutableLiveData<SingleEvent<Boolean>>> {
    public static final RemoveTicketLiveDataFactory INSTANCE = new RemoveTicketLiveDataFactory();

    public RemoveTicketLiveDataFactory() {
        super(0);
    }

    @Override
    public MutableLiveData<SingleEvent<Boolean>> invoke() {
        return new MutableLiveData<>();
    }
}
